package app.util

/** The Google button's click handler ([app.actions.UiActionHandler] kind 7) under the name the sign-in section uses. */
typealias SignInLambda = app.actions.UiActionHandler
