package com.calsarel.cricradio.presentation.user_account.user_profile

import androidx.navigation.NavOptionsBuilder

// pops the back stack up to destination id 0
object DeleteAccountNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        // A singleton shared by every caller; popUpTo keeps its default inclusive setting.
        navigate.popUpTo(0)
    }

}
