/*
 * Serializable ad sources; toAdConfig picks NO unless a Google or custom flag is true.
 */
package com.calsarel.cricradio.data.remote

import kotlinx.serialization.Serializable

@Serializable
enum class AppAdType {
    SELF,GOOGLE,NO
}
