package app.blocklist.ui

import app.mainactivity.actions.MainActivityPageState
import com.airbnb.mvrx.Async
import kotlin.reflect.KProperty1

/**
 * Property reference to userWhitelistWebsiteList.
 */
@Suppress("UNCHECKED_CAST")
internal val UserWhitelistWebsiteListProperty: KProperty1<MainActivityPageState, Async<List<Any>>> =
    MainActivityPageState::userWhitelistWebsiteList as KProperty1<MainActivityPageState, Async<List<Any>>>
