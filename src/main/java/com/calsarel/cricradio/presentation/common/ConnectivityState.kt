package com.calsarel.cricradio.presentation.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext

import com.calsarel.cricradio.domin.model.connectivity_manager.ConnectionState
import com.calsarel.cricradio.domin.utils.connectivity_manager.getCurrentConnectivityState
import com.calsarel.cricradio.domin.utils.connectivity_manager.observeConnectivityAsFlow

/**
 * produceState cancels this collection when the call leaves the composition. Each call site runs
 * its own collection of the flow, so callers can share one returned State.
 */
@Composable
fun connectivityState(): State<ConnectionState> {
    val context = LocalContext.current

    // Creates a State<ConnectionState> with current connectivity state as initial value
    return produceState(initialValue = context.getCurrentConnectivityState()) {
        // In a coroutine, we listen to the flow from the connectivity manager and
        // each change is represented as a new State which triggers a recomposition
        context.observeConnectivityAsFlow().collect { value = it }
    }
}
