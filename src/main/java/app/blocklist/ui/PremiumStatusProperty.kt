package app.blocklist.ui

import app.mainactivity.actions.MainActivityPageState
import kotlin.reflect.KProperty1

/**
 * Property reference to premiumStatus.
 */
internal val PremiumStatusProperty: KProperty1<MainActivityPageState, Boolean> =
    MainActivityPageState::premiumStatus
