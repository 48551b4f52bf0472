package app.actions
import io.ktor.utils.io.*

import android.content.Intent
import android.net.VpnService
import android.view.View

import core.AppContext
import layout.LayoutChangeListener
import layout.LayoutDisposeLambda
import org.syretec.dorsanix.features.onboarding.IntroPremiumNewViewModel
import app.plugin.DispatchSupplier
import app.util2.SharedUtils
import d.I
import callback.Analytics
import q1.a
import familyfilter.FamilyFilter
import uc.PendingActionType

import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus
import app.fenrotro.FenroTroState
import org.syretec.dorsanix.features.fenroTroDialog.data.FenroTroPurchaseDataItem
import app.billing.PurchaseSku
import m5.a
import onboarding.IntroPremiumNewState
import org.syretec.dorsanix.features.onboarding.data.NewPurchasePremiumPlanDataItem

/**
 * Several one-argument lambda bodies in one class; [kind] selects the body that runs
 * with the two captured values [arg1] and [arg2].
 */
class SwitchLambda(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
) : (Any?) -> Any? {

    // Takes the captured values in reverse order.
    constructor(kind: Int, arg2: Any?, arg1: Any?, reversed: Boolean) : this(kind, arg1, arg2)

    override fun invoke(p1: Any?): Any? = when (kind) {
        2 -> {
            val launcher = arg1 as d.h_2
            val field1 = arg2 as E0.d0_2<Any?>
            val `it`: Boolean = p1 as Boolean
            Analytics.logSwitchEvent("clicked_family_filter_", "switch", "HomeSwitchPage", `it`)
            if (`it`) {
                if (VpnService.prepare(AppContext.get()) == null) {
                    SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage", "family_filter_true")
                    AppSharedPrefs.FAMILY_FILTER = true
                    FamilyFilter.enable(AppContext.get())
                } else {
                    val vpnIntent: Intent? = VpnService.prepare(AppContext.get())
                    if (vpnIntent != null) {
                        launcher.I(vpnIntent)
                    }
                }
            } else {
                // The confirm step is DispatchSupplier(2), which logs family_filter_false and
                // clears the pref.
                field1.value = LongSentenceShowStatus(
                    isShow = true,
                    itemType = PendingActionType.SWITCH,
                    selectedFor = listOf("family_filter"),
                    isSuccess = { DispatchSupplier(2)() },
                )
            }
            Unit
        }
        3 -> {
            @Suppress("UNCHECKED_CAST")
            val onBackClick = arg1 as (() -> Any?)?
            val keyboardController = arg2 as q1.L0_2?
            if (onBackClick == null) {
                if (keyboardController != null) {
                    (keyboardController as q1.j0_2).a()
                }
            } else {
                onBackClick.invoke()
            }
            Unit
        }
        6 -> {
            val writer = arg1 as io.ktor.utils.io.w_2
            val channel = arg2 as io.ktor.utils.io.k_2
            val cause = p1 as Throwable?
            if (cause != null) {
                io.ktor.utils.io.y_2.c(writer, cause)
                io.ktor.utils.io.y_2.c(channel, cause)
            }
            Unit
        }
        7 -> {
            val firstChannel = arg1 as io.ktor.utils.io.k_2
            val secondChannel = arg2 as io.ktor.utils.io.k_2
            val cause = p1 as Throwable?
            if (cause != null) {
                firstChannel.b(cause)
                secondChannel.b(cause)
            }
            Unit
        }
        14 -> {
            @Suppress("UNCHECKED_CAST")
            val onSilentClick = arg1 as ((Any?) -> Any?)?

            @Suppress("UNCHECKED_CAST")
            val onDialogOrTooltipClick = arg2 as (Any?) -> Any?
            onSilentClick?.invoke(p1)
            onDialogOrTooltipClick.invoke(p1)
            Unit
        }
        10 -> {
            val purchases = arg1 as List<*>
            val defaultPurchaseItems = arg2 as ArrayList<*>
            val `$this$setState` = p1 as FenroTroState
            `$this$setState`.copy(
                purchasePlansList = m5.z_2(purchases),
                selectedPurchaseItem = ca.n_2.b0(defaultPurchaseItems) as FenroTroPurchaseDataItem?,
            )
        }
        5 -> {
            val data = arg1 as IntroPremiumNewState
            val plan = arg2 as PurchaseSku
            val newState = p1 as IntroPremiumNewState

            @Suppress("UNCHECKED_CAST")
            val plansList = data.purchasePlans.a() as List<NewPurchasePremiumPlanDataItem?>?
            val foundPlan = plansList?.find { it?.planTimeType == plan }
            newState.copy(selectedPlan = m5.z_2(foundPlan))
        }
        4 -> {
            val viewModel = arg1 as IntroPremiumNewViewModel
            val plan = arg2 as PurchaseSku
            val data = p1 as IntroPremiumNewState
            viewModel.c.a(SwitchLambda(5, data, plan))
            Unit
        }
        11 -> {
            val rootView = arg1 as View
            @Suppress("UNCHECKED_CAST")
            val isKeyboardBoolean = arg2 as E0.d0_2<Any?>
            val listener = LayoutChangeListener(rootView, isKeyboardBoolean)
            rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
            LayoutDisposeLambda(0, rootView, listener)
        }
        // The other kinds wait in pending/ (SwitchLambdaPendingKinds) until the names they use exist.
        else -> throw IllegalArgumentException("SwitchLambda kind $kind waits in pending/")
    }
}
