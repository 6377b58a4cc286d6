/*
 * Lists three news categories: report, news and an unspecified value.
 */
package com.calsarel.cricradio.domin.model

enum class NewsCategories {
    REPORT, NEWS, UNSPECIFIED
}
