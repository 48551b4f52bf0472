package mainpage

import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel

/**
 * The main view model as registered at [entrypoint.PrefActionEntryPoint.instance] (each new view
 * model replaces the earlier one). Nothing in the app reads it back yet, so it only carries the
 * view model and the callback kind.
 */
class MainPageCallback(
    @JvmField val viewModel: MainActivityPageViewModel,
    @JvmField val kind: Int,
)
