package app.ui.screens

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.actions.PrefsResetAction
import callback.Analytics
import app.context.AppContextHolder
import app.deviceadmin.DeviceAdminUtils
import app.log.BlockerConfigSync
import app.pending.PendingActionType
import app.res.R
import app.strict.StrictPageResetAction
import app.util2.SharedUtils
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus
import org.syretec.dorsanix.service.MyDeviceAdminReceiver

/**
 * Handles the prevent-uninstall switch: turning it on asks for device admin rights,
 * turning it off shows the confirmation challenge. [arity] 0 is the home switch page,
 * any other value the strict page.
 * The strict-page branch of [DeviceAdminToggleAction], kept here verbatim until its names exist.
 */
class DeviceAdminToggleActionPendingKinds(
    val launcher: ActivityResultLauncher<Intent>,
    val stateHolder: MutableState<Any?>,
    val context: Context,
    val arity: Int
) : Function1<Any?, Any?> {
    /**
     * p1 is the new switch value. Both branches differ only in analytics and in which reset action
     * is attached to the pending status.
     */
    override fun invoke(p1: Any?): Any? = when (arity) {
        // Only the strict-page branch is kept here; branch 0 runs as [DeviceAdminToggleAction].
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
                stateHolder.value = LongSentenceShowStatus(
                    true,
                    source = listOf("prevent_uninstall"),
                    key = PendingActionType.SWITCH,
                    onFocusButtonClicked = StrictPageResetAction(stateHolder, 15)
                )
                DeviceAdminUtils.handlePreventUninstallOff(context)
                BlockerConfigSync.sync()
            }
            Unit
        }
    }
}
