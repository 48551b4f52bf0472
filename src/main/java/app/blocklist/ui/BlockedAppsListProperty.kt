package app.blocklist.ui

import app.mainactivity.actions.MainActivityPageState
import com.airbnb.mvrx.Async
import kotlin.reflect.KProperty1

/**
 * Property reference to blockedAppsList.
 */
@Suppress("UNCHECKED_CAST")
internal val BlockedAppsListProperty: KProperty1<MainActivityPageState, Async<List<Any>>> =
    MainActivityPageState::blockedAppsList as KProperty1<MainActivityPageState, Async<List<Any>>>
