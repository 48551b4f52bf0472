/*
 * Builds a state transform from a case number and a boolean: invoking it returns a copy of the
 * given state with one boolean field replaced. The cases span four state classes, so the caller
 * must pick S to match the class that its case number expects.
 */
package app.homepage.state

import app.focus.session.FocusSessionState
import app.mainactivity.actions.MainActivityPageState
import signin.SignInPageState

// Shared setState reducer: stateCase selects which page state and which boolean field receive stateValue.
class HomePageStateUpdate<S>(
   private val stateCase: Int,
    private val stateValue: Boolean
) : (S) -> S {


    /**
     * The final cast to S is unchecked; if S and the case's state class don't match, the explicit
     * cast inside the branch throws ClassCastException first.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(currentState: S): S {
       // Case numbers follow no field order, so a caller must use the exact number from this
       // mapping; for example, HomePageStateUpdate<HomePageState>(5, true) returns a copy with
       // adultFilter true and every other field unchanged. Any number not listed, including
       // negative numbers and numbers above 22, reaches the else branch, which expects a
       // FocusSessionState.
       return when (stateCase) {
           0 ->  (currentState as HomePageState).copy(shoppingFilter = stateValue)
           1 ->  (currentState as HomePageState).copy(familyFilter = stateValue)
           2 ->  (currentState as HomePageState).copy(blockInAppBrowser = stateValue)
           3 ->  (currentState as HomePageState).copy(blockInstaSearch = stateValue)
           4 ->  (currentState as HomePageState).copy(preventUninstall = stateValue)
           5 ->  (currentState as HomePageState).copy(adultFilter = stateValue)
           6 ->  (currentState as HomePageState).copy(blockInstaReels = stateValue)
           7 ->  (currentState as HomePageState).copy(blockVideoSearch = stateValue)
           8 ->  (currentState as HomePageState).copy(aiAppsFilter = stateValue)
           9 ->  (currentState as HomePageState).copy(blockUnSupportedBrowser = stateValue)
           10 ->  (currentState as HomePageState).copy(blockImageSearch = stateValue)
           11 ->  (currentState as HomePageState).copy(blockSnapchatStories = stateValue)
           12 ->  (currentState as HomePageState).copy(customWallpaper = stateValue)
           13 ->  (currentState as HomePageState).copy(gamblingFilter = stateValue)
           14 ->  (currentState as HomePageState).copy(socialMediaFilter = stateValue)
           15 ->  (currentState as HomePageState).copy(webCurtain = stateValue)
           16 ->  (currentState as HomePageState).copy(entertainmentFilter = stateValue)
           17 ->  (currentState as HomePageState).copy(isPatternLockActive = stateValue)
           18 ->  (currentState as HomePageState).copy(blockYtShorts = stateValue)
           // Main Activity introduce screen
           19 ->  (currentState as MainActivityPageState).copy(isShowIntroPremium = stateValue)
           20 ->  (currentState as MainActivityPageState).copy(isShowRatingDialog = stateValue)
           21 ->  (currentState as MainActivityPageState).copy(isShowIntroPremiumTwo = stateValue)
           // SignInPageState
           22 ->  (currentState as SignInPageState).copy(isSigningUp = stateValue)
           else ->  (currentState as FocusSessionState).copy(isPurchaseInProgress = stateValue)
      } as S
    }
}
