/*
 * Unbound property reference to SignInPageUiState.showProgressBar, callable as a getter on any
 * state instance.
 */
package signin

import app.state.SignInPageUiState

internal val showProgressBarProperty = SignInPageUiState::showProgressBar
