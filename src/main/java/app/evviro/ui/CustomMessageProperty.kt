/*
 * Supplies a reusable property reference to the customMessage getter of CalsaRoWindowState; get
 * casts its receiver to that state and returns customMessage.
 */
package app.evviro.ui

import kotlin.jvm.internal.PropertyReference1Impl
import calsaro.CalsaRoWindowState

object CustomMessageProperty : PropertyReference1Impl(
    CalsaRoWindowState::class.java,
    "customMessage",
    "getCustomMessage()Ljava/lang/String;",
    0,
) {
    /**
     * Any receiver other than CalsaRoWindowState throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as CalsaRoWindowState).customMessage
}
