package Ab

/** The same click and back handlers under the name compiled code uses. */
typealias UiActionHandler = app.actions.UiActionHandler
