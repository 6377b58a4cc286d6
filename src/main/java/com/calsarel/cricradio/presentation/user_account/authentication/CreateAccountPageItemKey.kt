/*
 * Returns each page index unchanged, so a page's key equals its number.
 */
package com.calsarel.cricradio.presentation.user_account.authentication

data object CreateAccountPageItemKey: (Int) -> Int {
    override fun invoke(page: Int): Int = page
}
