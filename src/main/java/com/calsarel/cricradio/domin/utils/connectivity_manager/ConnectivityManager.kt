/*
 * Reports whether the device has internet, either once or as a flow. getCurrentConnectivityState
 * reads the active network's capabilities, and observeConnectivityAsFlow seeds its flow with that
 * reading before following default-network callbacks, so the one-off check and the flow start from
 * the same answer.
 */
package com.calsarel.cricradio.domin.utils.connectivity_manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.calsarel.cricradio.domin.model.connectivity_manager.ConnectionState
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Available when the default network offers internet access.
 */
fun Context.getCurrentConnectivityState(): ConnectionState {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
    // With no active network the capabilities are null, and null compared with true counts as
    // Unavailable.
    return if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
        ConnectionState.Available
    } else {
        ConnectionState.Unavailable
    }
}

/**
 * Emits the current state, then each change of the default network, until the collector stops.
 */
fun Context.observeConnectivityAsFlow(): Flow<ConnectionState> = callbackFlow {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            trySend(ConnectionState.Available)
        }

        override fun onLost(network: Network) {
            trySend(ConnectionState.Unavailable)
        }
    }
    // The seed is sent before registering so collectors get a state even if no callback fires; if
    // onAvailable then repeats it, distinctUntilChanged drops the duplicate.
    trySend(getCurrentConnectivityState())
    manager.registerDefaultNetworkCallback(callback)
    awaitClose { manager.unregisterNetworkCallback(callback) }
}.distinctUntilChanged()
