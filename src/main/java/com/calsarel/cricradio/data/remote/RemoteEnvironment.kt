/*
 * Pairs a REST base address with a socket address for one backend.
 */
package com.calsarel.cricradio.data.remote

data class RemoteEnvironment(
    val api: String,
    val socket: String
)
