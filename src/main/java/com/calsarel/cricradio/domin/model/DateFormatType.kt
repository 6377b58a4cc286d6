/*
 * A three-value selector among FULL_DATE_TIME, DATE_ONLY and TIME_ONLY; it holds no formatting
 * logic.
 */
package com.calsarel.cricradio.domin.model

enum class DateFormatType {
    FULL_DATE_TIME,
    DATE_ONLY,
    TIME_ONLY
}
