/*
 * Wraps a single integer that serves as a pager's header value.
 */
package com.calsarel.cricradio.domin.model

data class PagerHeader(val header: Int)
