package app.ui.screens

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.actions.PrefsResetAction
import callback.Analytics
import app.context.AppContextHolder
import app.pending.PendingActionType
import org.syretec.dorsanix.R
import app.util2.SharedUtils
import helpers.DeviceAdminHelper
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus
import org.syretec.dorsanix.service.MyDeviceAdminReceiver

/**
 * Handles the prevent-uninstall switch: turning it on asks for device admin rights,
 * turning it off shows the confirmation challenge. [arity] 0 is the home switch page,
 * any other value the strict page.
 */
class DeviceAdminToggleAction(
    val launcher: ActivityResultLauncher<Intent>,
    stateHolder: MutableState<*>,
    val context: Context,
    val arity: Int
) : Function1<Any?, Any?> {
    // The holder takes a LongSentenceShowStatus, so it is written as MutableState<Any?>.
    @Suppress("UNCHECKED_CAST")
    val stateHolder = stateHolder as MutableState<Any?>

    /**
     * p1 is the new switch value. Both branches differ in analytics and in the confirm step
     * attached to the pending status (the strict one also gives up the device admin).
     */
    override fun invoke(p1: Any?): Any? = when (arity) {
        0 -> {
            val deviceAdminSwitchState: Boolean = p1 as Boolean
            // This tap event is logged in both directions with the same label.
            SharedUtils.logAnalyticsEvent(
                "switch",
                "HomeSwitchPage",
                "clicked_prevent_uninstall_false"
            )
            if (deviceAdminSwitchState) {
                // Turning on only launches the system device-admin request, which names the
                // receiver and shows the explanation text. The result arrives through [launcher].
                launcher.launch(
                    Intent("android.app.action.ADD_DEVICE_ADMIN").apply {
                        putExtra(
                            "android.app.extra.DEVICE_ADMIN",
                            ComponentName(
                                context,
                                MyDeviceAdminReceiver::class.java
                            )
                        )
                        putExtra(
                            "android.app.extra.ADD_EXPLANATION",
                            AppContextHolder.getAppContext().resources.getString(R.string.blocker_permission_description)
                        )
                    }
                )
            } else {
                Analytics.logToggle(
                    "prevent_uninstall_", "switch", "HomeSwitchPage", deviceAdminSwitchState
                )
                // When turning off, only the pending status is stored; once the challenge is
                // passed, PrefsResetAction(stateHolder, 23) clears the pref and the device admin is
                // given up (DeviceAdminUtils.handlePreventUninstallOff, which the pending form ran
                // at once, is DeviceAdminHelper.removeAdmin), as on the Strict page.
                // (BlockerConfigSync.sync(), a log call in the pending form, is left out.)
                stateHolder.value = LongSentenceShowStatus(
                    true,
                    selectedFor = listOf("prevent_uninstall"),
                    itemType = PendingActionType.SWITCH,
                    isSuccess = {
                        PrefsResetAction(stateHolder, 23).invoke()
                        DeviceAdminHelper(context).removeAdmin()
                    }
                )
            }
            Unit
        }
        else -> {
            val deviceAdminSwitchState: Boolean = p1 as Boolean
            // Same flow as branch 0, but with no tap event and with strict-page analytics labels.
            if (deviceAdminSwitchState) {
                launcher.launch(
                    Intent("android.app.action.ADD_DEVICE_ADMIN").apply {
                        putExtra(
                            "android.app.extra.DEVICE_ADMIN",
                            ComponentName(context, MyDeviceAdminReceiver::class.java)
                        )
                        putExtra(
                            "android.app.extra.ADD_EXPLANATION",
                            AppContextHolder.getAppContext().resources.getString(R.string.blocker_permission_description)
                        )
                    }
                )
            } else {
                Analytics.logToggle(
                    "prevent_uninstall_", "strict", "StrictPage", deviceAdminSwitchState
                )
                // The pending form gave up the device admin at once, before the challenge; here
                // it is given up with the pref, once the challenge is passed, so a failed
                // challenge leaves the protection in place.
                stateHolder.value = LongSentenceShowStatus(
                    true,
                    selectedFor = listOf("prevent_uninstall"),
                    itemType = PendingActionType.SWITCH,
                    isSuccess = {
                        PrefsResetAction(stateHolder, 23).invoke()
                        DeviceAdminHelper(context).removeAdmin()
                    }
                )
                // (BlockerConfigSync.sync(), a log call in the pending form, is left out.)
            }
            Unit
        }
    }
}
