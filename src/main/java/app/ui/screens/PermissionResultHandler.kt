package app.ui.screens

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.net.VpnService

import androidx.activity.result.ActivityResult

import app.homepage.state.ActivityParams
import app.util2.SharedUtils
import appctx.AppContextHolder
import callback.Analytics
import familyfilter.FamilyFilter
import helpers.DeviceAdminHelper
import xc.AppScopeHolder

import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

/**
 * One callback for several results, selected by variant: 0 and 4 device admin, 1 VPN consent, 2
 * module setup, 3 usage access, any other value opens the support page.
 */
public class PermissionResultHandler : (Any?) -> Unit {
    val variant: Int
    val context: Context

    @Suppress("UNUSED_PARAMETER")
    constructor(params: ActivityParams, context: Context) {
        variant = 1
        this.context = context
    }

    constructor(context: Context, variant: Int) {
        this.variant = variant
        this.context = context
    }

    override fun invoke(input: Any?) {
        when (variant) {
            0 -> {
                // Input must be an ActivityResult, but its result code is never read. The stored
                // flag follows what DevicePolicyManager reports now, and a missing manager counts
                // as inactive.
                input as ActivityResult
                val appSharedPrefs = AppSharedPrefs
                val devicePolicyHelper = DeviceAdminHelper(context)
                val dpm = devicePolicyHelper.devicePolicyManager as DevicePolicyManager?

                // Re-read the device admin state after the activation screen returns
                val isAdminActive = dpm != null && dpm.isAdminActive(devicePolicyHelper.adminComponent as ComponentName)
                appSharedPrefs.PREVENT_UNINSTALL = isAdminActive
                Analytics.logSwitchEvent(
                    "device_admin_permission_",
                    "switch",
                    "HomeSwitchPage",
                    appSharedPrefs.PREVENT_UNINSTALL
                )
                Unit
            }
            1 -> {
                input as ActivityResult
                // prepare returns null once VPN consent is held, so null counts as success and any
                // intent as a cancel.
                val intent = VpnService.prepare(AppContextHolder.context())
                if (intent == null) {
                    SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage", "vpn_permission_success")
                    AppSharedPrefs.FAMILY_FILTER = true
                    val activity = (context as Activity)
                    if (AppSharedPrefs.FAMILY_FILTER) {
                        FamilyFilter.enable(AppContextHolder.context())
                    } else {
                        AppContextHolder.context()
                        // With the pref off the filter is told to stop.
                        AppScopeHolder.refreshFilterLists()
                    }
                } else {
                    SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage", "vpn_permission_cancel")
                }
                Unit
            }
            4 -> {
                // Same as variant 0; only the analytics labels differ.
                input as ActivityResult
                val appSharedPrefs = AppSharedPrefs
                val devicePolicyHelper = DeviceAdminHelper(context)
                val dpm = devicePolicyHelper.devicePolicyManager as DevicePolicyManager?

                val isAdminActive = dpm != null && dpm.isAdminActive(devicePolicyHelper.adminComponent as ComponentName)
                appSharedPrefs.PREVENT_UNINSTALL = isAdminActive
                Analytics.logSwitchEvent(
                    "device_admin_permission_",
                    "strict",
                    "StrictPage",
                    appSharedPrefs.PREVENT_UNINSTALL
                )
                Unit
            }
            // The other variants wait in pending/ (PermissionResultHandlerPendingKinds) until the
            // names they use exist.
            else -> throw IllegalArgumentException("PermissionResultHandler variant $variant waits in pending/")
        }
    }
}
