/*
 * Exposes HomePageState.runningScheduleSessions as a property reference whose get casts its
 * receiver to HomePageState and returns that list.
 */
package app.ui.screens

import app.homepage.state.HomePageState
import kotlin.jvm.internal.PropertyReference1Impl

val RunningScheduleSessionsRef = object : PropertyReference1Impl(HomePageState::class.java, "runningScheduleSessions", "getRunningScheduleSessions()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as HomePageState).runningScheduleSessions
}
