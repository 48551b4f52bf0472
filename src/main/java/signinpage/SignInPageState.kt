package signinpage

import com.airbnb.mvrx.MavericksState

/** The sign-in screen: nothing is in progress and nobody is signed in until the view model says so. */
data class SignInPageState(
    val isLoggedIn: Boolean = false,
    val isLoading: Boolean = false,
    val isSigningUp: Boolean = false,
    val showProgressBar: Boolean = false,
) : MavericksState
