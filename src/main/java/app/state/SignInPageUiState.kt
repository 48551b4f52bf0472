/*
 * Lets app.state code use signinpage.SignInPageState under the name SignInPageUiState.
 */
package app.state

typealias SignInPageUiState = signinpage.SignInPageState
