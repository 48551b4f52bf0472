package landing

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import navigation.HomeNavTarget
import org.syretec.dorsanix.features.landingPage.data.BottomNavItemDataModel

/** The bottom navigation items (loaded with the premium status) and the selected destination. */
data class LandingPageState(
    val loadRequest: Async<List<BottomNavItemDataModel>> = Uninitialized,
    val selectedNavItem: HomeNavTarget = HomeNavTarget.HOME,
) : MavericksState
