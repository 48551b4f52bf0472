package app.ui.screens

import activities.ForegroundContext
import analytics.PermissionAnalytics
import android.app.Activity
import android.app.Application
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Bundle

import androidx.activity.result.ActivityResult

import appctx.AppContextHolder
import appres.AppStrings
import blocker.WebBlockerClient
import common.UnitResult
import config.AppLinks
import definitions.Definition
import definitions.DefinitionKind
import device.DeviceAdminHelper
import functions.Callback1
import listhelpers.ListHelpers
import logs.Logger
import modules.ModuleBuilder
import naming.ClassNames
import params.ActivityParams
import permissions.UsageAccess
import providers.ContextProvider
import scopes.ScopeQualifiers
import support.AppUtils
import support.SingletonFactory
import texts.StringHelpers
import toasts.ToastFactory
import tokens.AuthToken
import webargs.WebViewExtras

import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.webview.LoadAllWebViewActivity

/**
 * One callback for several results, selected by variant: 0 and 4 device admin, 1 VPN consent, 2
 * module setup, 3 usage access, any other value opens the support page.
 */
public class PermissionResultHandler : Callback1 {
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

    override fun invoke(input: Any?): Any {
        return when (variant) {
            0 -> {
                // Input must be an ActivityResult, but its result code is never read. The stored
                // flag follows what DevicePolicyManager reports now, and a missing manager counts
                // as inactive.
                input as ActivityResult
                val appSharedPrefs = AppSharedPrefs
                val devicePolicyHelper = DeviceAdminHelper.adminComponents(context)
                val dpm = devicePolicyHelper.manager as DevicePolicyManager?

                // Re-read the device admin state after the activation screen returns
                val isAdminActive = dpm != null && dpm.isAdminActive(devicePolicyHelper.component as ComponentName?)
                appSharedPrefs.PREVENT_UNINSTALL = isAdminActive
                PermissionAnalytics.logPermissionResult(
                    "device_admin_permission_",
                    "switch",
                    "HomeSwitchPage",
                    appSharedPrefs.PREVENT_UNINSTALL
                )
                UnitResult.INSTANCE
            }
            1 -> {
                input as ActivityResult
                // prepare returns null once VPN consent is held, so null counts as success and any
                // intent as a cancel.
                val intent = VpnService.prepare(AppContextHolder.context())
                if (intent == null) {
                    AppUtils.logEvent("switch", "HomeSwitchPage", "vpn_permission_success")
                    AppSharedPrefs.FAMILY_FILTER = true
                    val activity = (context as Activity)
                    if (AppSharedPrefs.FAMILY_FILTER) {
                        WebBlockerClient.startFilter(AppContextHolder.context())
                    } else {
                        AppContextHolder.context()
                        val handler = WebBlockerClient.handler
                        val task = WebBlockerClient.pendingTask
                        handler.removeCallbacks(task)
                        handler.postDelayed(task, 500L)
                    }
                } else {
                    AppUtils.logEvent("switch", "HomeSwitchPage", "vpn_permission_cancel")
                }
                UnitResult.INSTANCE
            }
            2 -> {
                val module = input as ModuleBuilder
                // An Application is registered as a singleton under Application and gets Context
                // as a secondary type. A mapping under "<Context full name>::<qualifier>" points
                // to the same factory, so both lookups resolve to one instance.
                val isApplication = context is Application
                val qualifier = ScopeQualifiers.root
                // An Application is registered as a singleton that is also bound as Context
                if (isApplication) {
                    val moduleDefinition = ContextProvider(context, 0)
                    val kind = DefinitionKind.Singleton
                    val builder = Definition(qualifier, Application::class, moduleDefinition, kind)
                    val feature = SingletonFactory(builder)
                    module.register(feature)
                    val contextClass = Context::class
                    builder.secondaryTypes = ListHelpers.appendTo(contextClass, builder.secondaryTypes as Collection<*>)
                    val key = ClassNames.fullName(contextClass) + "::" + qualifier
                    module.mappings.put(key, feature)
                } else {
                    val moduleDefinition = ContextProvider(context, 1)
                    val kind = DefinitionKind.Singleton
                    val builder = Definition(qualifier, Context::class, moduleDefinition, kind)
                    module.register(SingletonFactory(builder))
                }
                UnitResult.INSTANCE
            }
            3 -> {
                input as ActivityResult
                // Only success gives feedback; a denial returns silently.
                if (UsageAccess.isGranted()) {
                    AppUtils.logEvent("homePage", "AllowAccessPermissionPage", "usage_access_success")
                    val string = context.getString(AppStrings.success)
                    val foregroundContext = ForegroundContext.current()
                    val makeText = ToastFactory.create(foregroundContext, string)
                    makeText.show()
                }
                UnitResult.INSTANCE
            }
            4 -> {
                // Same as variant 0; only the analytics labels differ.
                input as ActivityResult
                val appSharedPrefs = AppSharedPrefs
                val devicePolicyHelper = DeviceAdminHelper.adminComponents(context)
                val dpm = devicePolicyHelper.manager as DevicePolicyManager?

                val isAdminActive = dpm != null && dpm.isAdminActive(devicePolicyHelper.component as ComponentName?)
                appSharedPrefs.PREVENT_UNINSTALL = isAdminActive
                PermissionAnalytics.logPermissionResult(
                    "device_admin_permission_",
                    "strict",
                    "StrictPage",
                    appSharedPrefs.PREVENT_UNINSTALL
                )
                UnitResult.INSTANCE
            }
            else -> {
                val token = input as AuthToken?
                val logArgs = arrayOfNulls<Any>(0)
                Logger.log(*logArgs)
                val intent = Intent(context, LoadAllWebViewActivity::class.java)
                val webViewExtras = WebViewExtras.INSTANCE
                // A new Intent carries no extras, so a fresh Bundle is used and written back with
                // replaceExtras.
                val extras = intent.extras ?: Bundle()
                // The shared WebViewExtras writer is bound to this bundle only for these writes.
                // finally unbinds it even if a string lookup throws.
                try {
                    webViewExtras.bind(extras)
                    // Replaces the "hereismytoken" placeholder with the token value; a null token
                    // inserts the text "null".
                    val builtUrl = StringHelpers.replaceAll(
                        AppLinks.SUPPORT_URL.value,
                        "hereismytoken",
                        (token?.value).toString()
                    )
                    webViewExtras.putUrl(builtUrl)
                    webViewExtras.putTitle(context.getString(AppStrings.landing_support_card_title))
                    // This flag is set only when starting from an Application context.
                    if (context is Application) {
                        intent.setFlags(268435456)
                    }
                } finally {
                    webViewExtras.bind(null)
                }
                intent.replaceExtras(extras)
                context.startActivity(intent)
                UnitResult.INSTANCE
            }
        }
    }
}
