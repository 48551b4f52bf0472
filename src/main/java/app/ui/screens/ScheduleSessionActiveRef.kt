/*
 * Exposes HomePageState.isScheduleSessionActive as a property reference whose get casts its
 * receiver to HomePageState and reads that flag.
 */
package app.ui.screens

import app.homepage.state.HomePageState
import kotlin.jvm.internal.PropertyReference1Impl

val ScheduleSessionActiveRef = object : PropertyReference1Impl(HomePageState::class.java, "isScheduleSessionActive", "isScheduleSessionActive()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as HomePageState).isScheduleSessionActive
}
