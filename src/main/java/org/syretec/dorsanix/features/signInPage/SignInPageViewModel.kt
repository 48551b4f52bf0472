/*
 * Signs a user in against the backend and records the outcome in Mavericks state. The provider
 * sign-in stores the chosen method and, on status 200, the returned tokens in AppSharedPrefs. It
 * then sends any pending referral code with the Firebase user id and marks the state logged in.
 * The e-mail variant first authenticates through AuthRepository, and only on success does it call
 * the provider sign-in with "custom". Only the failure paths turn loading off; success leaves
 * isLoading as it was.
 */
package org.syretec.dorsanix.features.signInPage

import android.content.Context
import app.auth.AuthRepository
import app.util.DataClassHelper
import auth.FirebaseAuthHolder
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.HomePageApiService
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.models.SignInApiParam
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.referral.data.ReferUserParams
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import signinpage.SignInPageState
import timber.log.Timber

class SignInPageViewModel(
    initialState: SignInPageState,
    private val apiService: HomePageApiService
) : MavericksViewModel<SignInPageState>(initialState) {

    @Suppress("SpellCheckingInspection")
    suspend fun signIn(signInMethod: String) {
        // A failure or a refused sign-in leaves isLoggedIn unchanged, stops the loading and shows a
        // message; a cancelled sign-in (its page has closed) shows nothing.
        runCatching {
            // The method is saved before the request, so it stays stored even if the request
            // throws.
            AppSharedPrefs.SIGN_IN_METHOD = (signInMethod)
            val res = apiService.signIn(
                SignInApiParam(
                    provider = signInMethod
                )
            )
            if (res.status == 200) {
                // Missing data or userData writes empty strings, which replaces any earlier
                // tokens.
                AppSharedPrefs.AUTH_TOKEN = (res.data?.userData?.authToken ?: "")
                AppSharedPrefs.REFRESH_TOKEN = (res.data?.userData?.refreshToken ?: "")
            }
            // The referral runs before the status check, so it is also sent after a refused
            // sign-in; with no Firebase user, the uid sent is empty.
            if (AppSharedPrefs.USER_INVITER_REFERRAL_CODE.isNotEmpty()) {
                // Create the shared FirebaseAuth instance on first use; a failure leaves it null
                if (FirebaseAuthHolder.firebaseAuth == null) {
                    runCatching {
                        FirebaseAuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
                    }
                }
                // A throw here skips the status check and the state update, so the attempt is
                // reported as failed even when tokens were already stored.
                apiService.referUser(
                    request = ReferUserParams(
                        referralCode = AppSharedPrefs.USER_INVITER_REFERRAL_CODE,
                        uid = FirebaseAuthHolder.firebaseAuth?.currentUser?.uid ?: ""
                    )
                )
            }
            // check throws IllegalStateException for any status other than 200, which sends
            // control to onFailure.
            check(res.status == 200) { "Sign-in refused: ${res.status}" }
            withContext(Dispatchers.Main) {
                setState { copy(isLoggedIn = true) }
            }
            Timber.i("signIn: $res")
        }.onFailure {
            if (it is CancellationException) return@onFailure
            setLoading(false)
            DataClassHelper.showMessage(R.string.something_went_wrong_try_again)
        }
    }

    /**
     * E-mail sign-in ([isSignInMode]) or sign-up through Firebase Auth; on success the backend
     * sign-in follows with the "custom" provider. A refusal stops the loading and shows the
     * repository's message.
     */
    suspend fun signIn(email: String, password: String, context: Context, isSignInMode: Boolean) {
        // The pair's first part is the message to show and its second is the success flag.
        val (message, success) = if (isSignInMode) {
            AuthRepository.signInWithEmail(email, password)
        } else {
            AuthRepository.createUser(email, password)
        }
        if (success) {
            signIn("custom")
        } else {
            setLoading(false)
            DataClassHelper.showMessage(message)
        }
    }

    fun setLoading(value: Boolean) {
        // Any exception from setState is swallowed, so callers never see a failure from this
        // method.
        runCatching {
            setState { copy(isLoading = value) }
        }
    }

    companion object : MavericksViewModelFactory<SignInPageViewModel, SignInPageState>, KoinComponent {
        override fun create(
            viewModelContext: ViewModelContext,
            state: SignInPageState,
        ): SignInPageViewModel {
            return SignInPageViewModel(
                state,
                inject<HomePageApiService>().value
            )
        }
    }
}
