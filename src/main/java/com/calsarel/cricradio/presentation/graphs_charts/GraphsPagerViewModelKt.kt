/*
 * Declares the match key that graph screens fall back to when none is passed.
 */
@file:JvmName("GraphsPagerViewModelKt")

package com.calsarel.cricradio.presentation.graphs_charts

const val GRAPHS_SHARED_KEY = "ENG_vs_PAK_2024-05-30_1701833551.306368"
