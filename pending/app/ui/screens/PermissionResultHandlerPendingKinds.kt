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
 * The variants of [PermissionResultHandler] whose names are still missing, kept here verbatim;
 * variants 0, 1, 3 and 4 run as [PermissionResultHandler].
 */
public class PermissionResultHandlerPendingKinds : Callback1 {
    val variant: Int
    val context: Context

    constructor(context: Context, variant: Int) {
        this.variant = variant
        this.context = context
    }

    override fun invoke(input: Any?): Any {
        return when (variant) {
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
            // Variant 3 (the usage-access result) moved to src PermissionResultHandler.
            // The support page (any other variant) moved to src PermissionResultHandler.
            else -> throw IllegalArgumentException("PermissionResultHandler kind $variant is in src PermissionResultHandler")
        }
    }
}
