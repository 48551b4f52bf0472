/*
 * Exposes signinpage.SignInPageState under the signinstate package name.
 */
package signinstate

typealias SignInPageState = signinpage.SignInPageState
