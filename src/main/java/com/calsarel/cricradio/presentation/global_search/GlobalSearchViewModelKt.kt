/*
 * Holds the log tag used by the global search view model's logging.
 */
@file:JvmName("GlobalSearchViewModelKt")

package com.calsarel.cricradio.presentation.global_search

const val SEARCH_GLOBAL = "SEARCH_GLOBAL"
