package org.syretec.dorsanix.features.accountPage
import m5.*

import Ia.e_2
import account.AccountPageRepository
import account.AccountPageSuspendLambda
import auth.AuthHolder
import org.syretec.dorsanix.data.database.core.DatabaseProvider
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
    internal val accountPageRepository: AccountPageRepository,
    internal val apiService: ApiClient2,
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
        // The page rows: e-mail, premium status and plan, logout, delete.
        AccountPageSuspendLambda(this, 1).b(e_2.c) { copy(pageItemsList = it) }
    }

    /**
     * Signs out: the Firebase user and the stored sign-in (tokens, method). Refused (false, nothing
     * done) while the prevent-logout switch is on; the page then shows its dialog instead.
     */
    fun logout(): Boolean {
        if (AppSharedPrefs.IS_PREVENT_LOG_OUT_AND_DELETE_ACCOUNT) return false
        signOutLocally()
        return true
    }

    /**
     * Deletes the account on the server (deleteAccountStatus gets the status code); once the server
     * answers 200 the local copy goes too: the Firebase user, the preferences and the Room tables.
     * Refused (false, nothing sent) while the prevent-logout switch is on.
     */
    fun deleteAccount(): Boolean {
        if (AppSharedPrefs.IS_PREVENT_LOG_OUT_AND_DELETE_ACCOUNT) return false
        suspend {
            val status = AccountPageSuspendLambda(this, 0).invoke() as Int
            if (status == 200) {
                runCatching { AuthHolder.currentUser()?.delete() }
                signOutLocally()
                AppSharedPrefs.preferences.edit().clear().commit()
                DatabaseProvider.getDatabase().clearAllTables()
            }
            status
        }.b(e_2.c) { copy(deleteAccountStatus = it) }
        return true
    }

    private fun signOutLocally() {
        runCatching { AuthHolder.currentUser()?.let { AuthHolder.firebaseAuth?.signOut() } }
        AppSharedPrefs.AUTH_TOKEN = ""
        AppSharedPrefs.REFRESH_TOKEN = ""
        AppSharedPrefs.SIGN_IN_METHOD = ""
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
