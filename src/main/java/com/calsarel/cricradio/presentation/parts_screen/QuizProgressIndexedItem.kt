/*
 * Holds a progress index and its IndexedItemState, which default to 0 and Current.
 */
package com.calsarel.cricradio.presentation.parts_screen

data class QuizProgressIndexedItem(
    val currentIndex: Int = 0,
    val state: IndexedItemState = IndexedItemState.Current
)
