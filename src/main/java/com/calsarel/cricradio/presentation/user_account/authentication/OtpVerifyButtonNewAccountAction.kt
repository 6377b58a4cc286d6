/*
 * Invoking this action does nothing and simply returns Unit.
 */
package com.calsarel.cricradio.presentation.user_account.authentication

data object OtpVerifyButtonNewAccountAction: () -> Unit {
    override fun invoke() = Unit
}
