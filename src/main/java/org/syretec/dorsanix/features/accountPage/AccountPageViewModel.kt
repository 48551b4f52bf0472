package org.syretec.dorsanix.features.accountPage
import m5.*

import Ia.e_2
import account.AccountPageRepository
import account.AccountPageState
import android.content.SharedPreferences
import app.api.ApiClient2
import hd.a_2
import m5.B_2
import m5.q_2
import m5.r_2
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

class AccountPageViewModel(
    initialState: AccountPageState,
    private val accountPageRepository: AccountPageRepository,
    private val apiService: ApiClient2,
) : q_2<AccountPageState>(initialState) {

    // Reloads the account data whenever the shared preferences change.
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
        loadAccount()
    }

    /**
     * Registered before the first load, so any later preference change, whatever its key, triggers
     * a reload.
     */
    init {
        AppSharedPrefs.registerOnSharedPreferenceChangeListener(preferenceListener)
        loadAccount()
    }

    /**
     * Removes the listener added in init, so preference changes stop reaching this instance.
     */
    override fun c() {
        super.c()
        preferenceListener?.let {
            AppSharedPrefs.unregisterOnSharedPreferenceChangeListener(it)
        }
    }

    fun loadAccount() {
        suspend {
            try {
                // The network fetch is skipped when the device id is null or empty. Errors from
                // the fetch are swallowed, which leaves the referral count as it was.
                if (!AppSharedPrefs.getDeviceId().isNullOrEmpty()) {
                    accountPageRepository.getReferralData(
                        userId = AppSharedPrefs.getDeviceId(),
                        apiService = apiService
                    ).collect { response ->
                        c.a { copy(referralCount = response.numOfThisIdConnection.toString()) }
                    }
                }
            } catch (_: Exception) {
            }
        }.b(e_2.c) { state ->
            try {
                val isLoggedIn = AppSharedPrefs.getLogin()

                // Both branches read the referral count from preferences; only isLoggedIn differs.
                if (isLoggedIn) {
                    copy(
                        referralCount = AppSharedPrefs.getReferral().toString(),
                        isLoggedIn = true,
                    )
                } else {
                    copy(
                        referralCount = AppSharedPrefs.getReferral().toString(),
                        isLoggedIn = false,
                    )
                }
            } catch (e: Exception) {
                // If reading preferences throws, the state is returned unchanged.
                this
            }
        }
    }


    companion object : r_2<AccountPageViewModel, AccountPageState>, a_2 {
        override fun create(
            viewModelContext: B_2,
            state: AccountPageState
        ): AccountPageViewModel {
            // Resolved on first read, which is the constructor call just below.
            val apiService: ApiClient2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<ApiClient2>() }

            return AccountPageViewModel(
                initialState = state,
                accountPageRepository = AccountPageRepository(),
                apiService = apiService,
            )
        }
    }
}
