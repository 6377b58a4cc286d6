package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service

import android.content.Context

/**
 * Extension form of [showToast] that the screens call as `context.showToast(msg)`.
 */
fun Context.showToast(msg: String) = showToast(this, msg)
