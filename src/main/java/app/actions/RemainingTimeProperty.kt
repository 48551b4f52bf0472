package app.actions

import app.focus.session.FocusSessionState
import kotlin.reflect.KProperty1

/**
 * Извлекает оставшееся время фокус-сессии.
 *
 * Возвращает время в миллисекундах.
 */
object RemainingTimeProperty : KProperty1<FocusSessionState, Long> by FocusSessionState::remainingSessionTimeMs
