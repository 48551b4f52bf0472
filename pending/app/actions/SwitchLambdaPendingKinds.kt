package app.actions
import k0.*
import E0.*
import m5.*
import Ba.*
import gd.*
import q1.*
import h4.*
import d.*
import io.ktor.utils.io.*

import android.content.Intent
import android.net.VpnService
import android.view.View

import `j$`.util.concurrent.ConcurrentHashMap

import analytics.EventLogger
import callbacks.CallbackLambda
import common.AppUtils
import core.AppContext
import effects.LifecycleDisposeLambda
import app.focus.session.FocusSessionState
import lifecycle.LifecycleManager
import lifecycle.ManagerObserver
import lists.ItemContentLambda
import onboarding.IntroPremiumNewState
import app.fenrotro.FenroTroState
import question.SelectionQuestion
import question.SelectionType
import reducers.ReducerLambda
import selection.SelectionStore
import sessions.SessionCoroutineLambda
import tasks.SuspendTaskLambda
import trigger.TriggerSource
import vpn.VpnHelper

import org.syretec.dorsanix.core.DorsaNixApp
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.calsaRoWindow.CalsaRoWindowViewModel
import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import org.syretec.dorsanix.features.onboarding.IntroPremiumNewViewModel
import org.syretec.dorsanix.features.onboarding.data.NewPurchasePremiumPlanDataItem
import org.syretec.dorsanix.features.fenroTroDialog.data.FenroTroPurchaseDataItem
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus

/**
 * Several one-argument lambda bodies in one class; [kind] selects the body that runs
 * with the two captured values [arg1] and [arg2].
 * The kinds of [SwitchLambda] whose names are still missing, kept here verbatim; kinds 2-7, 10, 11
 * and 14 run as [SwitchLambda].
 */
class SwitchLambdaPendingKinds(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
) : (Any?) -> Any? {

    // Takes the captured values in reverse order.
    constructor(kind: Int, arg2: Any?, arg1: Any?, reversed: Boolean) : this(kind, arg1, arg2)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val field1 = arg1 as List<String>
            val field2 = arg2 as E0.d0_2<Any?>
            val `$this$LazyRow` = p1 as k0.g

            for (item in field1) {
                @Suppress("UNCHECKED_CAST")
                val apps = field2.value as List<FocusChallengeApp>
                if (apps.any { it.websiteUrl?.equals(item, ignoreCase = true) == true }) {
                    continue
                }
                com.google.android.gms.internal.mlkit_common.a_2.e(
                    `$this$LazyRow`,
                    M0.c_2(-770967452, ModifierLambda(1, item, field2), true),
                )
            }
            Unit
        }
        1 -> {
            val handlerContext = arg1 as Ca.d_2
            val handler = arg2 as G.i_2
            handlerContext.c.removeCallbacks(handler)
            Unit
        }
        8 -> {
            val currentStep = arg1 as SelectionStore
            val question = arg2 as SelectionQuestion
            val id = p1 as String
            val mode = question.mode
            val currentIndex = (currentStep.stepIndex.value as Number).toInt()
            do {
                val current = currentStep.selections.value

                @Suppress("UNCHECKED_CAST")
                val currentMap = current as Map<Int, Set<String>>
                val currentSelection = currentMap[currentIndex] ?: emptySet()
                val newSelection = when (mode) {
                    SelectionType.SINGLE -> setOf(id)
                    SelectionType.MULTI -> {
                        if (id in currentSelection) {
                            currentSelection - id
                        } else {
                            currentSelection + id
                        }
                    }
                }
                val updated = currentMap + (currentIndex to newSelection)
            } while (!currentStep.selections.j(current, updated))
            Unit
        }
        9 -> {
            val lifecycleOwner = arg1 as androidx.lifecycle.t_2
            val lifecycleManager = arg2 as LifecycleManager
            val observer = ManagerObserver(lifecycleManager, 0)
            lifecycleOwner.h().a(observer)
            LifecycleDisposeLambda(lifecycleOwner, observer, lifecycleManager, 1)
        }
        12 -> {
            val app = arg1 as DorsaNixApp
            val appModule = arg2 as md.a_2
            val `$this$startKoin` = p1 as gd.b_2

            val koin = `$this$startKoin`.a
            val logger = koin.c
            val info = ld.a_2.INFO
            if ((logger.b as ld.a_2).compareTo(info) <= 0) {
                logger.n(info, "[init] declare Android Context")
            }
            val declareContext = Eb.p_2(app, 2)
            val contextModule = md.a_2()
            declareContext.invoke(contextModule)
            koin.b(listOf(contextModule), true)

            val modules = listOf(appModule)
            val allowOverride = `$this$startKoin`.b
            if ((logger.b as ld.a_2).compareTo(info) <= 0) {
                // Loads the modules and logs how long it took.
                val start = System.nanoTime() - za.e_2.a
                koin.b(modules, allowOverride)
                val elapsed = za.f_2.a(start)
                val builder = AppUtils.stringBuilderOf(
                    (koin.b.c as ConcurrentHashMap<*, *>).size,
                    "Started ",
                    " definitions in ",
                )
                h4.s_2.k(
                    info,
                    builder.append(za.b_2.h(elapsed, za.d_2.MICROSECONDS) / 1000.0).append(" ms").toString(),
                )
            } else {
                koin.b(modules, allowOverride)
            }
            Unit
        }
        13 -> {
            val noteGroups = arg1 as List<*>

            @Suppress("UNCHECKED_CAST")
            val onNoteClick = arg2 as (Any?) -> Any?
            val `$this$LazyVerticalGrid` = p1 as l0.h_2
            val size = noteGroups.size
            val itemLambda = ListItemLambda(19, noteGroups)
            val content = ItemContentLambda(noteGroups, onNoteClick, 0)
            val composable = M0.c_2(699646206, content, true)
            `$this$LazyVerticalGrid`.b.c(size, l0.f_2(l0.g.b, itemLambda, composable))
            Unit
        }
        15 -> {
            val itemsState = arg2 as E0.d0_2<Any?>

            @Suppress("UNCHECKED_CAST")
            val onItemClick = arg1 as (Any?) -> Any?
            val `$this$LazyColumn` = p1 as k0.g
            val items = itemsState.value as List<*>
            val size = items.size
            val itemLambda = ListItemLambda(20, items)
            val content = ItemContentLambda(items, onItemClick, 1)
            `$this$LazyColumn`.e(size, null, itemLambda, M0.c_2(-632812321, content, true))
            Unit
        }
        16 -> {
            val viewModel = arg1 as CalsaRoWindowViewModel
            val isChecked = arg2 as E0.d0_2<Any?>
            val checked = p1 as Boolean
            isChecked.value = checked
            AppSharedPrefs.CUSTOM_WALLPAPER_ACTIVE = checked
            // The view model stores the flag again before running its update task.
            AppSharedPrefs.CUSTOM_WALLPAPER_ACTIVE = checked
            m5.q_2.b(viewModel, SuspendTaskLambda(1, null, 5), Ia.e_2.c, ReducerLambda(16))
            Unit
        }
        else -> {
            val challengeApps = arg1 as List<*>
            val viewModel: m5.q_2 = arg2 as FocusSessionViewModel
            val state = p1 as FocusSessionState
            if (state.currentChallengeId.length > 0) {
                Ba.I_2.x(
                    viewModel.b,
                    Ia.e_2.c,
                    null,
                    SessionCoroutineLambda(viewModel, state, challengeApps, null, 12),
                    2,
                )
            }
            Unit
        }
    }
}
