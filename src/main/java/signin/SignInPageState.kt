/*
 * Lets code in signin use signinpage.SignInPageState by its simple name.
 */
package signin

typealias SignInPageState = signinpage.SignInPageState
