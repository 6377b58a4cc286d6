package com.calsarel.cricradio.presentation.user_account.user_profile

import androidx.navigation.NavOptionsBuilder

// pops the back stack up to destination id 0
object AccountInfoNavOptions : (NavOptionsBuilder) -> Unit {
    /**
     * A singleton, so every navigate call gets this same options instance; popUpTo keeps its
     * default inclusive setting.
     */
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(0)
    }

}
