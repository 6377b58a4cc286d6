package com.calsarel.cricradio.common

/** True when the value is not null (the one helper the code took from the YCharts library, which isn't served here). */
fun Any?.isNotNull(): Boolean = this != null
