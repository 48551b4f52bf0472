/*
 * Runs one of many unrelated suspend actions, picked by a case index fixed at construction, each
 * casting the stored untyped receiver to the type that case expects. Because the receiver is
 * untyped, a caseIndex paired with the wrong receiver fails only when invoke runs, as a
 * ClassCastException. Most cases return Unit. A few return data: a sorted app list, the store
 * transaction, a Callable's result or a worker result. Several cases write to shared singletons
 * such as FirebaseAuthHolder, VerificationState and view-model repositories, so their effects
 * outlive the call.
 */
package app.actions

import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.view.WindowManager
import androidx.compose.runtime.MutableState
import callback.Analytics
import app.auth.FirebaseAuthHolder
import app.cache.JournalCache
import app.collect.ImmutableSequence
import app.collection.CompactArrayMap
import app.collection.CompactLongSparseArray
import app.collection.CompactSparseArray
import app.constraints.ConstraintsTracking
import app.context.AppContextHolder
import app.data.AddedWebsitesDaoImpl
import app.data.DatabaseProvider
import app.data.TrackedWork
import app.database.QueryCallable
import app.delay.CodeSet
import app.notifications.NotificationHelper
import app.flow.FlowOperators
import app.io.DiscardingSink
import app.io.Sinks
import app.lambdas.IndexedLambda
import app.log.BlockerConfigSync
import app.media.PlaybackItem
import notification.NotificationFactory
import app.premium.PlanTypeSource
import app.player.VideoPlayerListener
import app.referral.ReferralBenefitType
import app.repository.FocusSessionRepository
import app.request.ViewRequestManager
import app.statemap.SessionStateReducer
import app.sorting.ComparatorLambda
import app.sql.SqlQuery
import app.tasks.ViewModelTask
import app.dialogs.PremiumLazyRowBuilder
import app.util.UiUtils
import app.verification.VerificationState
import app.viewmodel.StateRepository
import app.viewmodel.StateValidation
import app.viewmodel.StatefulViewModel
import app.work.WorkFailure
import app.work.WorkLogger
import app.work.WorkSuccess
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.revenuecat.purchases.models.StoreTransaction
import java.io.IOException
import java.lang.reflect.Modifier
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.Callable
import kotlin.reflect.KFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.database.core.AppDatabase_Impl
import org.syretec.dorsanix.data.database.focusSessionApp.FocusSessionAppModel
import org.syretec.dorsanix.features.accessiblityService.MyAccessibilityService
import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import org.syretec.dorsanix.features.mainActivityPage.MainActivity
import org.syretec.dorsanix.features.referral.ReferralViewModel
import org.syretec.dorsanix.features.referral.data.ReferralBenefitModel
import org.syretec.dorsanix.features.scheduleSession.ScheduleSessionViewModel
import org.syretec.dorsanix.features.statisticsPage.StatisticsPageViewModel
import org.syretec.dorsanix.features.vpnService.MyVpnService
import org.syretec.dorsanix.utils.notificationService.NotificationService
import org.syretec.dorsanix.utils.workManager.TimeDelayActionWorker

/**
 * Pairs a receiver with a case number; indices 0 to 19 have their own branches and every other
 * value, negatives included, falls to the final branch, which needs a MyVpnService receiver.
 */
class SuspendTask(val receiver: Any?, val caseIndex: Int) {

    /**
     * The value argument is read by no branch; each result comes only from the receiver and shared
     * singletons.
     */
    suspend fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                BlockerConfigSync.log()
                // The auth instance is created lazily and kept in the holder; runCatching swallows
                // a failure, leaving auth null so the lookup below finds no user and uid takes its
                // fallback.
                if (FirebaseAuthHolder.auth == null) {
                    runCatching {
                        FirebaseAuthHolder.auth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
                    }
                }
                val auth = FirebaseAuthHolder.auth
                val user: FirebaseUser? = auth?.currentUser
                val uid = user?.uid ?: ""
                "User UID: $uid"
                BlockerConfigSync.log()
                val viewModel = receiver as FocusSessionViewModel
                // The task is launched on the IO dispatcher and not awaited, so the analytics
                // event below is logged before the task finishes.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    ViewModelTask(viewModel, uid, 24).invoke(this)
                }
                Analytics.logEvent("focus_session", "ChallengeHistoryPage", "viewed")
                return Unit
            }

            1 -> {
                // Starting from an empty list means a failing DAO read or mapping yields an empty
                // result instead of an exception.
                var apps: List<FocusChallengeApp> = emptyList()
                try {
                    val appDao = (receiver as FocusSessionRepository).appDao
                    // A null DAO is treated the same as a table with no rows.
                    val models: List<FocusSessionAppModel> = appDao?.getAll() ?: emptyList()
                    models.size
                    BlockerConfigSync.log()
                    // Each stored model keeps its package name, app name, type and website URL,
                    // and the mapped list is then ordered by ComparatorLambda(1).
                    apps = models.map { model ->
                        FocusChallengeApp(model.packageName, model.appName, model.type, model.websiteUrl)
                    }.sortedWith(ComparatorLambda(1))
                } catch (e: Exception) {
                    BlockerConfigSync.logError()
                }
                return apps
            }

            2 -> {
                val offerId = (receiver as String)
                // Only an exact match on this string applies the offer; any other receiver string
                // makes this case a no-op.
                if (offerId == "offer_id") {
                    PlanTypeSource.applyOffer()
                }
                return Unit
            }

            3 -> {
                // The tracked work appears in the message through its string form.
                WorkLogger.get().log(ConstraintsTracking.TAG, "Constraints changed for ${receiver as TrackedWork}")
                return Unit
            }

            4 -> {
                val cache = receiver as JournalCache
                // Locking on the cache itself keeps trimming and journal rebuilding from
                // interleaving with other code that synchronizes on the same instance.
                synchronized(cache) {
                    // A cache that is not yet initialized or is already closed is left alone;
                    // returning here also releases the lock.
                    if (!cache.initialized || cache.closed) {
                        return Unit
                    }
                    try {
                        cache.trimToSize()
                    } catch (e: IOException) {
                        // A trim failure is only recorded in a flag, so the journal step below
                        // still runs.
                        cache.trimFailed = true
                    }
                    try {
                        // The journal is rewritten once enough operations have piled up
                        if (cache.operationCount >= 2000) {
                            cache.rebuildJournal()
                        }
                    } catch (e: IOException) {
                        cache.rebuildFailed = true
                        // After a failed rebuild the writer is replaced with a buffered discarding
                        // sink, so later journal writes are dropped instead of failing.
                        cache.journalWriter = Sinks.buffer(DiscardingSink())
                    }
                }
                return Unit
            }

            5 -> {
                (receiver as Function0<Unit>).invoke(); return Unit
            }

            6 -> {
                // Moved to NotificationServiceForeground (src).
                NotificationServiceForeground.start(receiver as NotificationService); return Unit
            }

            7 -> {
                val requestManager = receiver as ViewRequestManager
                // currentDelegate is cleared below in every path, including when it was already
                // null.
                val delegate = requestManager.currentDelegate
                if (delegate != null) {
                    val lifecycle = delegate.lifecycle
                    // The delegate's job is cancelled before it is detached: the target goes to
                    // lifecycle.j first, and only when it is an androidx.lifecycle.s_2, then the
                    // delegate itself.
                    delegate.job.cancel(null)
                    val target = delegate.target
                    if (target is androidx.lifecycle.s_2) {
                        lifecycle.j(target)
                    }
                    lifecycle.j(delegate)
                }
                requestManager.currentDelegate = null
                return Unit
            }

            8 -> {
                (receiver as StoreTransaction?)?.let { transaction ->
                    Analytics.logEvent(
                        "payment",
                        "payment_result",
                        "purchase_success_${transaction.productIds.first()}"
                    )

                }
                return receiver as StoreTransaction?
            }

            9 -> {
                // The sending flag is cleared before the error is set; for an exception whose
                // message is "timeout" the text becomes "Failed to send code: timeout", and a null
                // message gives "Unknown error".
                VerificationState.isSending.value = false
                VerificationState.errorMessage.value =
                    "Failed to send code: ${(receiver as Exception).message ?: "Unknown error"}"
                return Unit
            }

            10 -> {
                return try {
                    // A missing pref_key gives a failure result without running the action, and
                    // any exception thrown while the action runs also becomes a failure instead of
                    // propagating.
                    val key = (receiver as TimeDelayActionWorker).params.inputData.getString("pref_key")
                    if (key == null) {
                        BlockerConfigSync.logWarning()
                        WorkFailure()
                    } else {
                        "TimeDelayActionWorker: Executing delayed action for $key"
                        BlockerConfigSync.log()
                        CodeSet.executeDelayedAction()
                        "TimeDelayActionWorker: Successfully turned off $key"
                        BlockerConfigSync.log()
                        WorkSuccess()
                    }
                } catch (e: Exception) {
                    BlockerConfigSync.logError()
                    WorkFailure()
                }
            }

            11 -> {
                try {
                    // The three benefit models are built in a fixed order, each label read from
                    // string resources through the application context.
                    val benefitList = listOf(
                        ReferralBenefitModel(
                            R.drawable.access_switches,
                            AppContextHolder.get()
                                .getResources()
                                .getString(R.string.access_certain_switches),
                            ReferralBenefitType.ACCESS_RESTRICTED_SWITCHES
                        ),
                        ReferralBenefitModel(
                            R.drawable.access_blocklist,
                            AppContextHolder.get()
                                .getResources()
                                .getString(R.string.add_apps_to_blocklist),
                            ReferralBenefitType.ADD_TO_BLOCKLIST
                        ),
                        ReferralBenefitModel(
                            R.drawable.access_whitelist, AppContextHolder.get()
                                .getResources()
                                .getString(R.string.add_websites_to_whitelist),
                            ReferralBenefitType.ADD_TO_WHITELIST
                        )
                    )
                    val referralViewModel = receiver as ReferralViewModel
                    // If resource lookup or the cast throws, the error is logged and the
                    // repository state stays unchanged.
                    referralViewModel.repository.setState(PremiumLazyRowBuilder(2, benefitList))
                } catch (e: Exception) {
                    BlockerConfigSync.logError()

                }
                return Unit
            }

            12 -> {
                with(receiver as ScheduleSessionViewModel) {
                    updateState(SessionStateReducer(0))
                }
                return Unit
            }

            13 -> {
                // Whatever the Callable returns is returned as is; a checked exception from call()
                // is not caught and propagates out of invoke.
                return (receiver as Callable<*>).call()
            }

            14 -> {
                // The state has to be an immutable data class
                val stateClass = (receiver as StateRepository).stateStore.state::class
                val stateJavaClass = stateClass.java
                // Data classes are recognised by reflection: the class itself must declare a
                // synthetic copy$default, a method starting with component1, and equals and
                // hashCode. A plain class that overrides equals and hashCode but has no copy
                // method fails here.
                val isDataClass =
                    stateJavaClass.declaredMethods.any { it.name == "copy\$default" && it.isSynthetic } &&
                        stateJavaClass.declaredMethods.any { it.name.startsWith("component1") } &&
                        stateJavaClass.declaredMethods.any { it.name == "equals" } &&
                        stateJavaClass.declaredMethods.any { it.name == "hashCode" }
                // require throws IllegalArgumentException carrying the state class's simple name.
                require(isDataClass) { "Mavericks state must be a data class! - ${stateClass.simpleName}" }

                // Mutable collection types that may not appear in the state
                val mutableCollectionTypes = listOfNotNull(
                    ArrayList::class.java,
                    HashMap::class.java,
                    runCatching { Class.forName("android.util.SparseArray") }.getOrNull(),
                    runCatching { CompactSparseArray::class.java }.getOrNull(),
                    runCatching { CompactLongSparseArray::class.java }.getOrNull(),
                    runCatching { CompactArrayMap::class.java }.getOrNull(),
                    runCatching { Class.forName("android.util.ArrayMap") }.getOrNull()
                )
                // declaredFields covers only fields declared on the state class itself, not
                // inherited ones, and transient fields are never checked.
                val properties = stateClass.java.declaredFields.filter { !Modifier.isTransient(it.modifiers) }
                for (prop in properties) {
                    val mutableType = mutableCollectionTypes.firstOrNull {
                        StateValidation.isSubtypeOf(prop, it.kotlin)
                    }
                    // Checks run in order and the first match wins, so a var of type ArrayList is
                    // reported as a var rather than as a mutable collection.
                    val problem = when {
                        !Modifier.isFinal(prop.modifiers) ->
                            "State property ${prop.name} must be a val, not a var."

                        mutableType != null ->
                            "You cannot use ${mutableType.simpleName} for ${prop.name}.\nUse the immutable listOf(...) method instead. You can append it with `val newList = listA + listB`"

                        StateValidation.isSubtypeOf(prop, Function::class, KFunction::class) ->
                            "You cannot use functions inside Mavericks state. Only pure data should be represented: ${prop.name}"

                        else -> null
                    }
                    if (problem != null) {
                        // Validation stops at the first invalid property; later properties are not
                        // examined.
                        throw IllegalArgumentException("Invalid property in state ${stateClass.simpleName}: $problem")
                    }
                }
                return Unit
            }

            15 -> {
                val listener = receiver as VideoPlayerListener
                val player = listener.player
                val mediaItems =
                    ImmutableSequence.of(PlaybackItem.fromUri("asset:///onboarding_accessibility_video.mp4"))

                // The player's thread check runs before its media sources are built and replaced.
                player.checkThread()
                // One media source is created per item; here there is only the single bundled
                // onboarding video.
                val mediaSources = (0 until mediaItems.size).map { index ->
                    player.mediaSourceFactory.createMediaSource(mediaItems.get(index))
                }
                player.setMediaSources(mediaSources)
                // The player is prepared before play-when-ready and the repeat mode are set.
                listener.player.prepare()
                listener.player.setPlayWhenReady(true)
                listener.player.setRepeatMode(1)
                return Unit
            }

            16 -> {
                val accessibilityService = receiver as MyAccessibilityService
                // The toast uses the accessibility service as its context, while the strings come
                // from the application context.
                UiUtils.makeToast(
                    accessibilityService,
                    AppContextHolder.get().getResources()
                        .getString(R.string.pause_reflect_then_decide)
                ).show()
                val title = "${MyAccessibilityService.popupTitlePrefix} " +
                    AppContextHolder.get().getResources().getString(R.string.for_annual)
                // The popup request is posted under a fixed key with a title and a description;
                // the title joins the service's prefix and the annual label with a space.
                NotificationHelper.post(
                    "open_our_premium_popup_of_experiment",
                    mapOf(
                        "title" to title,
                        "description" to AppContextHolder.get().getResources()
                            .getString(R.string.is_premium_the_hurdle)
                    )
                )
                return Unit
            }

            17 -> {
                val dao = DatabaseProvider.getDatabase().addedWebsitesDao()
                // Without a DAO nothing is collected and the view model gets no website updates.
                if (dao != null) {
                    val daoImpl = dao as AddedWebsitesDaoImpl
                    // The query takes zero bind arguments and returns websites newest first by
                    // timeStamp.
                    val query = SqlQuery.acquire(0, "SELECT * FROM added_websites_table ORDER BY timeStamp DESC")
                    val websites = FlowOperators.wrap(
                        Analytics.createFlow(
                            daoImpl.database as AppDatabase_Impl,
                            true,
                            arrayOf("added_websites_table"),
                            QueryCallable(daoImpl, query, 1)
                        )
                    )
                    // The wrapped flow is collected into the statistics view model, and
                    // IndexedLambda(7) handles each emission.
                    StatefulViewModel.collectFlow(receiver as StatisticsPageViewModel, websites, IndexedLambda(7))
                }
                return Unit
            }

            18 -> {
                // The state is written only when it is currently true; a value that is already
                // false is left untouched.
                if ((receiver as MutableState<Boolean>).value) receiver.value = false
                return Unit
            }

            19 -> {
                    (receiver as Activity).window.apply {
                        // Passing FLAG_SECURE as both flags and mask sets only that bit and leaves
                        // the window's other flags as they were.
                        setFlags(
                            WindowManager.LayoutParams.FLAG_SECURE,
                            WindowManager.LayoutParams.FLAG_SECURE
                        )
                    }
                Analytics.logEvent("timeDelay", "TimeDelayHome", "show")
                return Unit
            }

            else -> {
                with(receiver as MyVpnService) {
                    val builder = this.builder
                    try {
                        // dnsServers() is called again for each use below; addDnsServer needs
                        // String values, and any other type throws a ClassCastException that the
                        // catch below logs.
                        val primaryDns = MyVpnService.dnsServers().first
                        val secondaryDns = MyVpnService.dnsServers().second
                        Objects.toString(primaryDns)
                        Objects.toString(secondaryDns)
                        BlockerConfigSync.log()

                        // The session name, an MTU of 1500 and four /24 addresses are set on the
                        // shared builder before any DNS servers are added.
                        builder.setSession("BlockerX")
                            .setMtu(1500)
                            .addAddress("10.0.2.15", 24)
                            .addAddress("10.0.2.16", 24)
                            .addAddress("10.0.2.17", 24)
                            .addAddress("10.0.2.18", 24)

                        builder.addDnsServer(MyVpnService.dnsServers().first as String)
                            .addDnsServer(MyVpnService.dnsServers().second as String)
                        // allowBypass lets apps on the device choose to send traffic outside this
                        // VPN.
                        builder.allowBypass()

                        // Null entries are skipped, and each remaining package is excluded from
                        // the VPN. An entry that names an app not installed makes
                        // addDisallowedApplication throw, which aborts the rest of the setup.
                        MyVpnService.disallowedPackages().forEach { blockedUrl ->
                            BlockerConfigSync.log()
                            blockedUrl?.let {
                                builder.addDisallowedApplication(it)
                            }
                        }

                        // The configure intent opens MainActivity. establish returns null when the
                        // app has not been prepared as a VPN, and that null is stored as is.
                        vpnInterface = builder.setConfigureIntent(
                            UiUtils.pendingActivityIntent(
                                1,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                                Intent(
                                    AppContextHolder.get(), MainActivity::class.java
                                )
                            )
                        ).establish()

                    } catch (e: Exception) {
                        // Any failure during setup is only logged; vpnInterface keeps whatever
                        // value it had before this call.
                        BlockerConfigSync.logException()
                    }
                    return Unit
                }
            }
        }
    }
}
