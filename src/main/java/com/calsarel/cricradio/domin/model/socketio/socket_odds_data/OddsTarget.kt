/*
 * An enum of three constants, WIN, TIE and COMPLETE, with no properties or methods.
 */
package com.calsarel.cricradio.domin.model.socketio.socket_odds_data

enum class OddsTarget {
    WIN,
    TIE,
    COMPLETE
}
