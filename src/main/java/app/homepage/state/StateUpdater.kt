package app.homepage.state

import calsaro.CalsaRoWindowState
import app.focus.session.FocusSessionState
import org.syretec.dorsanix.features.strictPage.data.PendingActionData

/**
 * caseIndex picks the state type and field; the argument must be that type or the cast throws
 * ClassCastException. Each case yields a copied state.
 */
class StateUpdater<S>(val value: String, val caseIndex: Int) : (S) -> S {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(it: S): S {
   return when(caseIndex) {
     0 -> with(it as HomePageState) { copy(customEvviRoMessage = value) }
     1 -> with(it as HomePageState) { copy(customBlockUrl = value) }
     2 -> with(it as HomePageState) { copy(focusSessionPrice = value) }
     3 -> with(it as PendingActionData) { copy(selectedFor = value) }
     4 -> with(it as CalsaRoWindowState) { copy(selectedWallpaper = value) }
     5 -> with(it as CalsaRoWindowState) { copy(customUrl = value) }
     6 -> with(it as CalsaRoWindowState) { copy(customMessage = value) }
     else -> with(it as FocusSessionState) { copy(currentChallengeId = value) }
   } as S
  }
}
