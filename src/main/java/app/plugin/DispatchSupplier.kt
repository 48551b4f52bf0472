package app.plugin

import android.content.Intent
import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import xc.AppScopeHolder
import app.blocker.BlockOverlay
import app.blocker2.BlockPageSettings
import app.blocker.ui.VerificationManager
import app.context.AppContext
import app.contextholder.AppContextHolder
import app.links.LegalLink
import app.logging.LoggerHolder
import app.ui.common.ScreenHelpers.isLoggingEnabled
import app.ui.common.mainRelaunchRequested
import app.util2.SharedUtils
import org.syretec.dorsanix.core.DorsaNixApp
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.mainActivityPage.MainActivity
import org.syretec.dorsanix.features.webview.LoadAllWebViewActivity
import app.onboarding.WelcomeStep
import app.api.ApiClient2
import org.koin.core.context.GlobalContext
import org.syretec.dorsanix.features.referral.data.ReferralRedeemStatus

/**
 * Each caseIndex picks one fixed action or value. Side-effect cases return Unit, and any index
 * outside 0..28 enables the pattern lock like case 3 but logs it under StrictPage. Kinds 1, 15
 * and 17..19 wait in [DispatchSupplierPendingKinds]. Kinds 7, 8, 20 and 21 serve the pattern lock
 * screen: success (run VerificationManager's callback), send a code, forgot pattern, back.
 */
class DispatchSupplier(val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                return Unit
            }
            2 -> {
                SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage", "family_filter_false")
                // The preference is cleared before the VPN filter is brought in line with it off
                // the caller's thread (the same step as PendingActionsManager's family_filter reset).
                AppSharedPrefs.FAMILY_FILTER = false
                AppContext.requireContext()
                AppScopeHolder.scope.launch(Dispatchers.Default) { AppScopeHolder.refreshFilterLists() }
                return Unit
            }
            3 -> {
                AppSharedPrefs.IS_PATTERN_LOCK_ENABLED = true
                SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage", "is_pattern_lock_enabled_true")
                return Unit
            }
            4 -> {
                LoggerHolder.instance.broadcastMessage()
                return Unit
            }
            5 -> {
                return LinkedHashMap<Any?, Any?>()
            }
            6 -> {
                // LOGGING
                isLoggingEnabled = false
                return Unit
            }
            7 -> {
                SharedUtils.logAnalyticsEvent("pattern_lock", "PatternLockScreen", "pattern_lock_success")
                val cb = VerificationManager.cooldownCallback
                LoggerHolder.instance.broadcastMessage()
                // The pattern screen's state is reset before the stored callback is launched on the
                // main dispatcher, so the flag is false before the callback runs.
                VerificationManager.cooldownState.value = false
                MainScope().launch(Dispatchers.Main) { cb?.invoke() }
                return Unit
            }
            8 -> {
                VerificationManager.sendVerificationCode()
                return Unit
            }
            9 -> {
                val app = DorsaNixApp.instance
                val context = AppContext.requireContext()
                val intent = Intent(AppContext.requireContext(), MainActivity::class.java).apply {
                    // NEW_TASK is needed to start an activity from a non-activity context. Paired
                    // with CLEAR_TASK, it clears the existing task so MainActivity becomes its
                    // root.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                context.startActivity(intent)
                AppSharedPrefs.IS_ONBOARDING_COMPLETE = true
                return Unit
            }
            10 -> {
                AppSharedPrefs.IS_ONBOARDING_PREMIUM_PENDING = false
                AppSharedPrefs.IS_ONBOARDING_COMPLETE = true
                val app = DorsaNixApp.instance
                val context = AppContext.requireContext()
                val intent = Intent(AppContext.requireContext(), MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                context.startActivity(intent)
                return Unit
            }
            11 -> {
                AppSharedPrefs.IS_ONBOARDING_PREMIUM_PENDING = false
                AppSharedPrefs.IS_ONBOARDING_COMPLETE = true
                return Unit
            }
            12 -> {
                return ArrayList<String>()
            }
            13 -> {
                return ArrayList<Any>()
            }
            14 -> {
                // Any Throwable, including a missing class or method, yields null. On success the
                // Method object itself is returned; it is not invoked.
                return try {
                    val clazz = Class.forName("io.ktor.utils.io.jvm.javaio.PollersKt")
                    clazz.getMethod("isParkingAllowed")
                } catch (e: Throwable) {
                    null
                }
            }
            25 -> {
                // The relaunch flag is set before MainActivity is started.
                mainRelaunchRequested = true
                val app = DorsaNixApp.instance
                val context = AppContext.requireContext()
                val intent = Intent(AppContext.requireContext(), MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                context.startActivity(intent)
                return Unit
            }
            20 -> {
                LoggerHolder.instance.broadcastMessage()
                SharedUtils.logAnalyticsEvent("pattern_lock", "PatternLockScreen", "forgot_pattern")
                VerificationManager.sendVerificationCode()
                return Unit
            }
            21 -> {
                SharedUtils.logAnalyticsEvent("pattern_lock", "PatternLockScreen", "back_nav")
                // Back navigation resets the verification state by clearing codeSent and emptying
                // the expected code.
                VerificationManager.codeSentState.value = false
                VerificationManager.verificationCode = ""
                return Unit
            }
            16 -> {
                return WelcomeStep.instance
            }
            // These kinds wait in pending/ (DispatchSupplierPendingKinds) until the names they use exist.
            1, 15, in 17..19 -> throw IllegalArgumentException("DispatchSupplier kind $caseIndex is in DispatchSupplierPendingKinds")
            22 -> {
                // The compiled form's createDefault(): the status built with every default.
                return ReferralRedeemStatus()
            }
            23 -> {
                // The compiled form's AppSharedPrefs.createDefault(): the prefs object itself.
                return AppSharedPrefs
            }
            24 -> {
                val clss = ApiClient2::class
                // This throws IllegalStateException while Koin has not been started. Otherwise
                // ApiClient2 is resolved from the root scope with no qualifier and no parameters.
                val holder = GlobalContext.getKoinApplicationOrNull()
                    ?: throw IllegalStateException("KoinApplication has not been started")
                return holder.koin.get<Any>(clss, null, null)
            }
            26 -> {
                val overlayParams = BlockOverlay.layoutParams
                // Opens the terms page in the web view; any failure is swallowed.
                runCatching {
                    val context = AppContextHolder.getContext()
                    val intent = Intent(context, LoadAllWebViewActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    val helper = BlockPageSettings
                    val extras = intent.extras ?: Bundle()
                    // The helper's setters run only while extras is bound. The finally block
                    // unbinds it even if a setter throws, so the helper is not left holding this
                    // bundle.
                    try {
                        helper.bindExtras(extras)
                        helper.mPageTitle = "Terms and Conditions"
                        helper.mUrlToLoad = LegalLink.IPHONE_TERMS.value
                    } finally {
                        helper.bindExtras(null)
                    }
                    // replaceExtras puts the prepared bundle on the intent before the launch.
                    intent.replaceExtras(extras)
                    context.startActivity(intent)
                }
                return Unit
            }
            27 -> {
                // QR BUDDY
                AppSharedPrefs.IS_QR_BUDDY_ENABLED = true
                // The flag is set before the analytics event, so a failing log call still leaves
                // QR buddy enabled.
                SharedUtils.logAnalyticsEvent("strict", "StrictPage", "qr_buddy_enabled_after_generation")
                return Unit
            }
            28 -> {
                SharedUtils.logAnalyticsEvent("strict", "StrictPage", "qr_code_redownloaded")
                return Unit
            }
            else -> {
                AppSharedPrefs.IS_PATTERN_LOCK_ENABLED = true
                SharedUtils.logAnalyticsEvent("strict", "StrictPage", "is_pattern_lock_enabled_true")
                return Unit
            }
        }
    }
}
