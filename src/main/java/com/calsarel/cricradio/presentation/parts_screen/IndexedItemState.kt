/*
 * Status of an indexed item: current, skipped, answered or none.
 */
package com.calsarel.cricradio.presentation.parts_screen

enum class IndexedItemState {Current, Skipped, Answered, None}
