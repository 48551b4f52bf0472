package app.blocklist.ui

import app.mainactivity.actions.MainActivityPageState
import com.airbnb.mvrx.Async
import kotlin.reflect.KProperty1

/**
 * Property reference to whitelistedAppsList.
 */
@Suppress("UNCHECKED_CAST")
internal val WhitelistedAppsListProperty: KProperty1<MainActivityPageState, Async<List<Any>>> =
    MainActivityPageState::whitelistedAppsList as KProperty1<MainActivityPageState, Async<List<Any>>>
