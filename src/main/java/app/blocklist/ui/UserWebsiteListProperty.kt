package app.blocklist.ui

import app.mainactivity.actions.MainActivityPageState
import com.airbnb.mvrx.Async
import kotlin.reflect.KProperty1

/**
 * Property reference to userWebsiteList.
 */
@Suppress("UNCHECKED_CAST")
internal val UserWebsiteListProperty: KProperty1<MainActivityPageState, Async<List<Any>>> =
    MainActivityPageState::userWebsiteList as KProperty1<MainActivityPageState, Async<List<Any>>>
