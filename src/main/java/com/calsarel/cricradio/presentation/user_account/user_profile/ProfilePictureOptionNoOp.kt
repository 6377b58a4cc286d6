/*
 * Singleton function object whose call does nothing, for places that require a callback.
 */
package com.calsarel.cricradio.presentation.user_account.user_profile

object ProfilePictureOptionNoOp : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
