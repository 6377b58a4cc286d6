/*
 * Holds a read-only flag for whether a list is scrolled exactly to its top, starting true and
 * recomputed from the first visible index and offset that callers push in.
 */
package com.calsarel.cricradio.presentation.common.base_components.custom_collapsing_layout

import android.util.Log
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class CollapsingLayoutViewModel @Inject constructor() : ViewModel() {
    private val _isAtTop = MutableStateFlow(true)
    val isAtTop: StateFlow<Boolean> = _isAtTop.asStateFlow()

    fun updateIsAtTop(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) {
        // Index 0 with offset 12 yields false; only index 0 with offset 0 yields true.
        _isAtTop.update { firstVisibleItemIndex == 0 && firstVisibleItemScrollOffset == 0 }
        Log.d("LAYOUT_TEST", "viewmodel -> isAtTop: ${_isAtTop.value}")
    }
}
