/*
 * Shared tag constant, whose Java class name is fixed to SeriesViewModelKt by JvmName.
 */
@file:JvmName("SeriesViewModelKt")

package com.calsarel.cricradio.presentation.more_page.more_screens.series

const val SERIES_TAG = "SERIES_TAG"
