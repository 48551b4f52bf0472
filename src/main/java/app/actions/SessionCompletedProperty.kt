package app.actions

import app.focus.session.FocusSessionState
import kotlin.reflect.KProperty1

/**
 * Проверяет, была ли завершена фокус-сессия.
 */
object SessionCompletedProperty : KProperty1<FocusSessionState, Boolean> by FocusSessionState::sessionCompleted
