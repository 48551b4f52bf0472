package app.actions
import k0.*
import E0.*
import p1.*
import E1.*

import analytics.logAnalyticsEvent
import app.blocker.ui.VerificationManager
import callback.Analytics
import app.pending.PendingActionType
import app.plugin.DispatchSupplier
import app.res.StringResources
import app.util2.SharedUtils
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus

// One handler class for several UI callbacks; caseIndex picks the callback body.
class PageEventHandler(state: E0.d0_2<*>, val caseIndex: Int): (Any) -> Unit
{
    // The cases store values of different types, so the state is written as MutableState<Any?>.
    @Suppress("UNCHECKED_CAST")
    val state = state as E0.d0_2<Any?>

    // Each case casts p1 to the type it expects, so calling a case with another argument type
    // throws ClassCastException.
    override fun invoke(p1: Any) {
        when (caseIndex)
        {
            0 -> {
                val text = p1 as E1.C_2
                state.value = text
            }
            13 -> {
                val number = p1 as Int
                state.value = number
            }
            14 -> {
                val text = p1 as String
                state.value = text
            }
            15 -> {
                val text = p1 as E1.C_2
                state.value = text
            }
            9 -> {
                val text = p1 as String
                state.value = text
            }
            // This case draws only while the Boolean state is true.
            5 -> {
                val drawScope = p1 as p1.H_2
                if (state.value as Boolean) drawScope.b()
                return
            }
            // This is the HomeSwitchPage counterpart of case 17. Its off path lists only the
            // enabled flag and confirms with PrefsResetAction(state, 27).
            3 ->
            {
            val checked = p1 as Boolean
                Analytics.logToggle("clicked_is_pattern_lock_enabled_", "switch", "HomeSwitchPage", checked)

                if (checked)
                {
                   with(AppSharedPrefs)
                   {
                       if (PATTERN_LOCK_PASSWORD.isEmpty())
                       {
                           // Same password-first path as case 17, but the callback is
                           // DispatchSupplier(3).
                           val callback = DispatchSupplier(3)
                           PATTERN_LOCK_PASSWORD = ""
                           VerificationManager.startCooldown(2, callback)
                       }

                       else
                       {
                           IS_PATTERN_LOCK_ENABLED = true
                           logAnalyticsEvent("switch", "HomeSwitchPage", "is_pattern_lock_enabled_true")
                       }
                   }
                }

                else
                {
                    state.value = LongSentenceShowStatus(
                        isShow = true,
                        itemType = PendingActionType.SWITCH,
                        selectedFor = listOf("is_pattern_lock_enabled"),
                        // PrefsResetAction is a raw Java Function0, so its invoke is passed as the
                        // () -> Unit callback.
                        isSuccess = PrefsResetAction(
                            state, 27
                        )::invoke
                    )
                }
            }
            1 ->
            {
                val websites = p1 as List<*>
                state.value = websites
            }
            4 -> {
                val text = p1 as E1.C_2
                state.value = text
            }
            // Input longer than 25 characters is ignored and the previous value stays. For
            // example, 25 characters are accepted and 26 are dropped.
            6 -> {
                val s = p1 as String
                if (s.length <= 25)
                {
                    state.value = s
                }
                return
            }
            10 -> {
                val text = p1 as String
                state.value = text
            }

            11 -> {
                val selection = p1 as Set<*>
                state.value = selection
            }
            12 -> {
                val number = p1 as Int
                state.value = number
            }
            // These cases wait in pending/ (PageEventHandlerPendingKinds) until the names they use
            // exist.
            2, 7, 8, 16, 17, 18 -> throw IllegalArgumentException("PageEventHandler case $caseIndex waits in pending/")
            else -> {
                val text = p1 as E1.C_2
                state.value = text
            }
        }
    }
}
