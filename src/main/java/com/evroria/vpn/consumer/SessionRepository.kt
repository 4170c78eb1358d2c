package com.evroria.vpn.consumer

import androidx.lifecycle.MutableLiveData
import com.evroria.vpn.network.ExchangeCodeResult

/** Holds the signed-in user's info for observers; a logout posts null. */
class SessionRepository private constructor() {

    val userInfo = MutableLiveData<ExchangeCodeResult?>()

    companion object {
        private val INSTANCE = SessionRepository()

        @JvmStatic
        fun getInstance(): SessionRepository = INSTANCE
    }
}
