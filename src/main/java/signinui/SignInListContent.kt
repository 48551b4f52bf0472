package signinui

/**
 * The sign-in page's list (logo, title, e-mail and password fields, submit button, mode switch,
 * Google button, terms): [signin.SignInPageContent] under the name the page uses.
 */
internal typealias SignInListContent = signin.SignInPageContent
