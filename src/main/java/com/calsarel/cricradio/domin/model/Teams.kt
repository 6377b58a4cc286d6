/*
 * Pairs nullable a and b fields, each defaulting to a newly constructed value.
 */
package com.calsarel.cricradio.domin.model

data class Teams(
    val a: A? = A(),
    val b: B? = B(),
)
