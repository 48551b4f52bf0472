/*
 * Exposes HomePageState.preventUninstall as a property reference whose get casts its receiver to
 * HomePageState and reads it.
 */
package app.ui.screens

import app.homepage.state.HomePageState
import kotlin.jvm.internal.PropertyReference1Impl

val PreventUninstallRef = object : PropertyReference1Impl(HomePageState::class.java, "preventUninstall", "getPreventUninstall()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as HomePageState).preventUninstall
}
