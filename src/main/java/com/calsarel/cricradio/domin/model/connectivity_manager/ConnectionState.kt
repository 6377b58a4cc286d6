/*
 * Sealed hierarchy of two singleton availability states; as data objects they get readable
 * toString and equality.
 */
package com.calsarel.cricradio.domin.model.connectivity_manager

sealed class ConnectionState {
    data object Available : ConnectionState()
    data object Unavailable : ConnectionState()
}
