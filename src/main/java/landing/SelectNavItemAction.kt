package landing

import navigation.HomeNavTarget

/** The reducer that selects a bottom navigation destination. */
class SelectNavItemAction(val target: HomeNavTarget, val kind: Int) : (LandingPageState) -> LandingPageState {
    override fun invoke(state: LandingPageState) = state.copy(selectedNavItem = target)
}
