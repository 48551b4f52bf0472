/*
 * Exposes a property reference that reads isLongSentence from a MainActivityPageState.
 */
package app.buddy.ui

import app.mainactivity.actions.MainActivityPageState

object LongSentenceProperty {
    val instance = MainActivityPageState::isLongSentence
}
