/*
 * Immutable value holding a name, an integer id and a route string.
 */
package com.calsarel.cricradio.presentation.common.base_components.side_drawer

data class NavDrawItem(val itemName: String, val itemId: Int, val itemRoute: String)
