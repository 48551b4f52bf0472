package app.actions

import app.focus.session.FocusSessionState
import kotlin.reflect.KProperty1

/**
 * Проверяет, была ли фокус-сессия прервана.
 */
object SessionInterruptedProperty : KProperty1<FocusSessionState, Boolean> by FocusSessionState::sessionInterrupted
