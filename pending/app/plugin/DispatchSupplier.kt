package app.plugin

import android.content.Intent
import android.os.Bundle
import app.api.ApiClient2
import app.blocker.BlockOverlay
import app.blocker2.BlockPageSettings
import app.context.AppContext
import app.contextholder.AppContextHolder
import app.coroutines.CoroutineLauncher
import app.coroutines.DispatcherHolder
import app.db.holder.DatabaseHolder
import app.holder.MultiHolder
import app.links.LegalLink
import app.logbackend.LoggerProvider
import app.logging.LoggerHolder
import app.logwrapper.LoggerWrapper
import app.pageactions.CallbackTask
import app.patternlock.WorkConstraints
import app.reflectlog.ReflectiveLogger
import app.scope.AppScopeHolder
import app.scopes.MainDispatcherHolder
import app.serialization2.BooleanValueCodec
import app.serialization2.IntValueCodec
import app.serialization2.LongValueCodec
import app.serialization2.StringValueCodec
import app.serialization2.WelcomeStep
import app.tasks.SuspendTaskGroup
import app.ui.common.isLoggingEnabled
import app.ui.common.mainRelaunchRequested
import app.util2.SharedUtils
import org.syretec.dorsanix.core.DorsaNixApp
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.mainActivityPage.MainActivity
import org.syretec.dorsanix.features.referral.data.ReferralRedeemStatus
import org.syretec.dorsanix.features.webview.LoadAllWebViewActivity

/**
 * Each caseIndex picks one fixed action or value. Side-effect cases return Unit, and any index
 * outside 0..28 enables the pattern lock like case 3 but logs it under StrictPage.
 */
class DispatchSupplier(val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                return Unit
            }
            1 -> {
                // The reflective android.util.Log bridge is used only when the class exists and the backend check matches.
                val fallback = MultiHolder(7)
                // A missing android.util.Log class returns the fallback wrapper at once, so the
                // logger factory is never checked in that case.
                val clazz = try {
                    Class.forName("android.util.Log")
                } catch (e: ClassNotFoundException) {
                    return LoggerWrapper(fallback)
                }
                return if (LoggerProvider.current().loggerFactory() !is org.slf4j.helpers.c_2) {
                    LoggerWrapper(fallback)
                } else {
                    LoggerWrapper(ReflectiveLogger(clazz, fallback))
                }
            }
            2 -> {
                SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage", "family_filter_false")
                // The preference is cleared before SuspendTaskGroup(2, null, 22) is scheduled on
                // the background dispatcher.
                AppSharedPrefs.FAMILY_FILTER = false
                val app = DorsaNixApp.instance
                AppContext.requireContext()
                CoroutineLauncher.launch(
                    AppScopeHolder.scopeLazy.value,
                    DispatcherHolder.background,
                    null,
                    SuspendTaskGroup(2, null, 22),
                    2
                )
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
                val cb = WorkConstraints.callback
                LoggerHolder.instance.broadcastMessage()
                // isSending is reset before the stored callback is launched on the main
                // dispatcher, so the flag is false before the callback runs.
                WorkConstraints.isSending.value = false
                val scope = CoroutineLauncher.mainScope()
                val background = DispatcherHolder.background
                CoroutineLauncher.launch(scope, MainDispatcherHolder.dispatcher, null, CallbackTask(cb, null, 1), 2)
                return Unit
            }
            8 -> {
                WorkConstraints.sendVerificationCode()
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
            15 -> {
                return StringValueCodec
            }
            16 -> {
                return WelcomeStep
            }
            17 -> {
                return BooleanValueCodec
            }
            18 -> {
                return LongValueCodec
            }
            19 -> {
                return IntValueCodec
            }
            20 -> {
                LoggerHolder.instance.broadcastMessage()
                SharedUtils.logAnalyticsEvent("pattern_lock", "PatternLockScreen", "forgot_pattern")
                WorkConstraints.sendVerificationCode()
                return Unit
            }
            21 -> {
                SharedUtils.logAnalyticsEvent("pattern_lock", "PatternLockScreen", "back_nav")
                // Back navigation resets the verification state by clearing isDone and emptying
                // the entered code.
                WorkConstraints.isDone.value = false
                WorkConstraints.verificationCode = ""
                return Unit
            }
            22 -> {
                return ReferralRedeemStatus.createDefault()
            }
            23 -> {
                return AppSharedPrefs.createDefault()
            }
            24 -> {
                val clss = ApiClient2::class
                // This throws IllegalStateException while DatabaseHolder.database is null.
                // Otherwise ApiClient2 is resolved from the root scope with no qualifier and no
                // parameters.
                val holder = DatabaseHolder.database
                    ?: throw IllegalStateException("KoinApplication has not been started")
                return holder.koin.rootScope.get(clss, null, null)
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
            26 -> {
                val overlayParams = BlockOverlay.layoutParams
                // Opens the terms page in the web view; any failure is swallowed.
                runCatching {
                    val context = AppContextHolder.requireContext()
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
                        helper.pageTitle = "Terms and Conditions"
                        helper.urlToLoad = LegalLink.IPHONE_TERMS.value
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
