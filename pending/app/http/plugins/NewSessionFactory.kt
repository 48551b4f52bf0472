package app.http.plugins

import app.focus.session.ButtonType

/**
 * Создаёт новый объект [ButtonType].
 */
object NewSessionFactory : () -> ButtonType by ::ButtonType
