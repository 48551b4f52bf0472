package landing

import app.context.AppContextHolder
import kotlin.coroutines.Continuation
import org.syretec.dorsanix.features.landingPage.LandingPageViewModel

/** Loads the bottom navigation items for the current premium status. */
class PremiumStatusAction(
    val viewModel: LandingPageViewModel,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        viewModel.landingPageRepository.getBottomNavItems(AppContextHolder.appContext())
}
