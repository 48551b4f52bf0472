/*
 * Turns UI callbacks into writes on one shared state, with caseIndex chosen at construction
 * picking the body. Most cases cast the argument and store it as it is. Case 5 draws only when the
 * state holds true. Cases 3, 16, 17 and 18 handle switches: they log the toggle, then either
 * change AppSharedPrefs at once or put a LongSentenceShowStatus into the state so a confirmation
 * comes first. Cases 7 and 8 emit a list section from the list in the state.
 */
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
import app.strings.StringHelper
import app.util.DataClassHelper
import app.util2.SharedUtils
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus

// One handler class for several UI callbacks; caseIndex picks the callback body.
class PageEventHandler(state: E0.d0_2<*>, val caseIndex: Int): (Any) -> Unit
{
    // The cases store values of different types, so the state is written as MutableState<Any?>.
    @Suppress("UNCHECKED_CAST")
    val state = state as E0.d0_2<Any?>

    // Each case casts p1 to its own type, so an argument of the wrong type throws
    // ClassCastException. Cases 0, 4 and 15 and every unlisted index store an E1.C_2 the same way.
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
            5 -> {
                val drawScope = p1 as p1.H_2
                // The state must hold a Boolean here or the cast fails. When it is false the
                // argument is not touched.
                if (state.value as Boolean) drawScope.b()
                return
            }
            3 ->
            {
            // Same flow as case 17 but from HomeSwitchPage. An empty password starts the cooldown
            // with DispatchSupplier(3) instead of 29 and leaves the enabled flag unchanged.
            val checked = p1 as Boolean
                Analytics.logToggle("clicked_is_pattern_lock_enabled_", "switch", "HomeSwitchPage", checked)

                if (checked)
                {
                   with(AppSharedPrefs)
                   {
                       if (PATTERN_LOCK_PASSWORD.isEmpty())
                       {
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
                    // Lists only is_pattern_lock_enabled with the SWITCH type, yet it confirms
                    // through PrefsResetAction 27 just as case 17 does, which lists both keys
                    // under MULTI_SWITCH.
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
                // Replaces the whole list; earlier entries are not merged.
                state.value = websites
            }
            4 -> {
                val text = p1 as E1.C_2
                state.value = text
            }
            6 -> {
                val s = p1 as String
                // Input longer than 25 characters is dropped and the previous value stays. For
                // example, a 26-character string is ignored while a 25-character one is stored.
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
            // Switching off does not clear the pref here. The state gets a LongSentenceShowStatus
            // so a confirmation dialog comes first; its confirm step clears the status and the
            // pref (PrefsResetAction has no long-sentence case).
            18 -> {
                val checked = p1 as Boolean
                // Logged with the requested value before any check, so a switch-on that is refused
                // below is still logged as true.
                Analytics.logToggle("long_sentence_", "strict", "StrictPage", checked)
                if (!checked) {
                    state.value = LongSentenceShowStatus(
                        isShow = true,
                        itemType = PendingActionType.SWITCH,
                        selectedFor = listOf("long_sentence"),
                        isSuccess = {
                            state.value = LongSentenceShowStatus()
                            AppSharedPrefs.LONG_SENTENCE = false
                        }
                    )
                } else {
                    val sp = AppSharedPrefs

                    // Checked in this order: with QR buddy and time delay both on, only the QR
                    // buddy message shows. Neither message changes the state or the pref.
                    if (sp.IS_QR_BUDDY_ENABLED) {
                        DataClassHelper.showMessage(
                            StringHelper.getString(StringResources.switch_off_qr_buddy_to_activate_this)
                        )
                    }

                    else if (sp.IS_TIME_DELAY_ENABLED) {
                        DataClassHelper.showMessage(
                            StringHelper.getString(StringResources.switch_off_time_delay_to_activate)
                        )
                    }

                    else {
                        // Reached only when both of the other modes are off.
                        sp.LONG_SENTENCE = true
                    }

                }
            }
            17 -> {
                val checked = p1 as Boolean
                // Logged before the password check, so an enable that only starts the cooldown is
                // still logged as true.
                Analytics.logToggle("is_pattern_lock_enabled_", "strict", "StrictPage", checked)
                if (!checked) {
                    state.value = LongSentenceShowStatus(
                        isShow = true,
                        itemType = PendingActionType.MULTI_SWITCH,
                        selectedFor = listOf(
                            "pattern_lock_password",
                            "is_pattern_lock_enabled"
                        ),
                        // PrefsResetAction 27 clears the password and the flag (it logs the
                        // change under HomeSwitchPage).
                        isSuccess = PrefsResetAction(
                            state, 27
                        )::invoke
                    )
                } else {
                    val sp = AppSharedPrefs

                    // With no saved password the enabled flag is left unchanged. The password is
                    // set to empty and VerificationManager.startCooldown(2, …) runs with
                    // DispatchSupplier(29) as its callback.
                    if (sp.PATTERN_LOCK_PASSWORD.isEmpty()) {
                        val callback = DispatchSupplier(29)
                        sp.PATTERN_LOCK_PASSWORD = ""
                        VerificationManager.startCooldown(2, callback)
                    } else {
                        sp.IS_PATTERN_LOCK_ENABLED = true
                        logAnalyticsEvent("strict", "StrictPage", "is_pattern_lock_enabled_true")
                    }

                }
            }
            // As in case 18, switching off waits on a dialog whose confirm step clears the status
            // and the pref. Switching on sets the pref at once, with no other check.
            16 -> {
                val checked = p1 as Boolean
                Analytics.logToggle("is_prevent_log_out_and_delete_account_", "strict", "StrictPage", checked)
                if (!checked) {
                    state.value = LongSentenceShowStatus(
                        isShow = true,
                        itemType = PendingActionType.SWITCH,
                        selectedFor = listOf("is_prevent_log_out_and_delete_account"),
                        isSuccess = {
                            state.value = LongSentenceShowStatus()
                            AppSharedPrefs.IS_PREVENT_LOG_OUT_AND_DELETE_ACCOUNT = false
                        }
                    )
                } else {
                    // No confirmation is needed to switch on, unlike switching off.
                    AppSharedPrefs.IS_PREVENT_LOG_OUT_AND_DELETE_ACCOUNT = true
                }
            }
            // The focus-challenge apps, one row each.
            7 -> {
                val scope = p1 as k0.g
                // The state must hold a List. It is read on each call, so the section matches the
                // list at that moment.
                val items = state.value as List<*>
                scope.e(
                    items.size,
                    null,
                    IndexedListAction(items),
                    M0.c_2(-632812321, ItemContentRenderer(7, items), true)
                )
            }
            8 -> {
                val scope = p1 as k0.g
                val items = state.value as List<*>
                // Same as case 7, with renderer kind 8 in place of 7.
                scope.e(
                    items.size,
                    null,
                    IndexedListAction(items),
                    M0.c_2(-632812321, ItemContentRenderer(8, items), true)
                )
                return
            }
            // This case waits in pending/ until the names it uses exist.
            2 -> throw IllegalArgumentException("PageEventHandler kind $caseIndex is in PageEventHandlerPendingKinds")
            else -> {
                // Reached by any index without its own case, including negative ones.
                val text = p1 as E1.C_2
                state.value = text
            }
        }
    }
}
