package premium

import app.mainactivity.actions.MainActivityPageState
import navigation.HomeNavTarget

/**
 * Selects a bottom navigation destination in MainActivityPageState (kind 1; kind 0 is
 * landing.SelectNavItemAction for LandingPageState).
 */
class BottomNavReducer(val target: HomeNavTarget, val kind: Int) : (MainActivityPageState) -> MainActivityPageState {
    override fun invoke(state: MainActivityPageState) = state.copy(selectedNavItem = target)
}
