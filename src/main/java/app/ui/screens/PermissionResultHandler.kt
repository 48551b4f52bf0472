package app.ui.screens

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.widget.Toast

import androidx.activity.result.ActivityResult

import app.blocker2.BlockPageSettings
import app.homepage.state.ReviewManager
import app.links.AppLinks
import app.log.LoggerHolder
import app.permissions.UsagePermissions
import app.util2.SharedUtils
import appctx.AppContextHolder
import callback.Analytics
import familyfilter.FamilyFilter
import helpers.DeviceAdminHelper
import xc.AppScopeHolder

import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.webview.LoadAllWebViewActivity

/**
 * One callback for several results, selected by variant: 0 and 4 device admin, 1 VPN consent, 2
 * module setup, 3 usage access, any other value opens the support page.
 */
public class PermissionResultHandler : (Any?) -> Unit {
    val variant: Int
    val context: Context

    @Suppress("UNUSED_PARAMETER")
    constructor(reviewManager: ReviewManager, context: Context) {
        variant = 1
        this.context = context
    }

    constructor(context: Context, variant: Int) {
        this.variant = variant
        this.context = context
    }

    /**
     * The support page, run as the success listener of the signed-in user's reload
     * (FirebaseUserReloader). The variant number of this constructor is not in the code; 5 is one
     * of the "any other value" variants.
     */
    constructor(context: Context) {
        variant = 5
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
            3 -> {
                input as ActivityResult
                // Only success gives feedback; a denial returns silently.
                if (UsagePermissions.hasPermission()) {
                    SharedUtils.logAnalyticsEvent("homePage", "AllowAccessPermissionPage", "usage_access_success")
                    val string = context.getString(R.string.success)
                    val foregroundContext = AppContextHolder.context()
                    val makeText = Toast.makeText(foregroundContext, string, Toast.LENGTH_SHORT)
                    makeText.show()
                }
                Unit
            }
            // Variant 2 waits in pending/ (PermissionResultHandlerPendingKinds) until the names it
            // uses exist.
            2 -> throw IllegalArgumentException("PermissionResultHandler kind $variant is in PermissionResultHandlerPendingKinds")
            else -> {
                // The reload's result (Task<Void>) carries no token, so the token put into the
                // support URL is the signed-in user's stored AUTH_TOKEN (guessed: the pending form
                // read it from the listener's input).
                val token = AppSharedPrefs.AUTH_TOKEN
                val logArgs = arrayOfNulls<Any>(0)
                LoggerHolder.log(*logArgs)
                val intent = Intent(context, LoadAllWebViewActivity::class.java)
                val webViewExtras = BlockPageSettings
                // A new Intent carries no extras, so a fresh Bundle is used and written back with
                // replaceExtras.
                val extras = intent.extras ?: Bundle()
                // The shared BlockPageSettings writer is bound to this bundle only for these
                // writes. finally unbinds it even if a string lookup throws.
                try {
                    webViewExtras.bindExtras(extras)
                    // Replaces the "hereismytoken" placeholder with the token value.
                    val builtUrl = AppLinks.SUPPORT_URL.value.replace(
                        "hereismytoken",
                        token.toString()
                    )
                    webViewExtras.mUrlToLoad = builtUrl
                    webViewExtras.mPageTitle = context.getString(R.string.landing_support_card_title)
                    // This flag is set only when starting from an Application context.
                    if (context is Application) {
                        intent.setFlags(268435456)
                    }
                } finally {
                    webViewExtras.bindExtras(null)
                }
                intent.replaceExtras(extras)
                context.startActivity(intent)
                Unit
            }
        }
    }
}
