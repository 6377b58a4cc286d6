/*
 * A two-value selector, OVERS or PROBABILITY, with ordinals following declaration order.
 */
package com.calsarel.cricradio.domin.model

enum class BallByBall {
    OVERS,
    PROBABILITY
}
