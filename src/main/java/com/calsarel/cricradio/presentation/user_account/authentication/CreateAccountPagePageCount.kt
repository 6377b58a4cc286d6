/*
 * Always reports three pages, covering indices 0, 1 and 2 scrolled to elsewhere.
 */
package com.calsarel.cricradio.presentation.user_account.authentication

data object CreateAccountPagePageCount: () -> Int {
    override fun invoke() = 3
}
