/*
 * Supplies a single ViewModelStore, created with each instance, to code needing a
 * ViewModelStoreOwner.
 */
package com.calsarel.cricradio.presentation.common.bottom_sheets.prob_alert.service

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ComposeViewModelStoreOwner: ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore = ViewModelStore()
}
