package app.actions
import k0.*
import E0.*
import p1.*
import E1.*

import app.analytics.logAnalyticsEvent
import app.blocker.ui.VerificationManager
import app.coroutines2.ScreenResetAction
import callback.Analytics
import app.pending.PendingActionType
import app.plugin.DispatchSupplier
import app.res.StringResources
import app.util2.SharedUtils
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus

// One handler class for several UI callbacks; caseIndex picks the callback body.
// The cases of PageEventHandler whose names are still missing, kept here verbatim; the other
// cases run as PageEventHandler.
class PageEventHandlerPendingKinds(val state: E0.d0_2<*>, val caseIndex: Int): (Any) -> Unit
{
    // Each case casts p1 to the type it expects, so calling a case with another argument type
    // throws ClassCastException.
    override fun invoke(p1: Any) {
        when (caseIndex)
        {
            7 -> {
                val scope = p1 as k0.g
                val items = state.value as List<*>
                scope.e(
                    items.size,
                    null,
                    ItemContentType(13, items),
                    M0.c_2(-632812321, ItemContentRenderer(7, items), true)
                )
            }
            // Switching off does not clear the pref here. The state gets a LongSentenceShowStatus
            // so a confirmation dialog comes first, with ScreenResetAction(state, 18) as the
            // confirm step.
            18 -> {
                val checked = p1 as Boolean
                Analytics.logToggle("long_sentence_", "strict", "StrictPage", checked)
                if (!checked) {
                    state.value = LongSentenceShowStatus(
                        isDialogueViewed = true,
                        actionType = PendingActionType.SWITCH,
                        prefNames = listOf("long_sentence"),
                        confirmAction = ScreenResetAction(
                            state, 18
                        )
                    )
                } else {
                    val sp = AppSharedPrefs

                    // QR buddy is checked before time delay, so with both on only the QR-buddy
                    // message shows. LONG_SENTENCE is set only when both are off.
                    if (sp.IS_QR_BUDDY_ENABLED) {
                        SharedUtils.showMessage(
                            SharedUtils.getTranslatedString(
                                StringResources.switch_off_qr_buddy_to_activate_this,
                                "resources.getString(stringResId)"
                            )
                        )
                    }

                    else if (sp.IS_TIME_DELAY_ENABLED) {
                        SharedUtils.showMessage(
                            SharedUtils.getTranslatedString(
                                StringResources.switch_off_time_delay_to_activate,
                                "resources.getString(stringResId)"
                            )
                        )
                    }

                    else {
                        sp.LONG_SENTENCE = true
                    }

                }
            }
            // Switching off names both the password and the enabled flag, hence MULTI_SWITCH
            // rather than SWITCH.
            17 -> {
                val checked = p1 as Boolean
                Analytics.logToggle("is_pattern_lock_enabled_", "strict", "StrictPage", checked)
                if (!checked) {
                    state.value = LongSentenceShowStatus(
                        isDialogueViewed = true,
                        actionType = PendingActionType.MULTI_SWITCH,
                        prefNames = listOf(
                            "pattern_lock_password",
                            "is_pattern_lock_enabled"
                        ),
                        confirmAction = ScreenResetAction(
                            state, 17
                        )
                    )
                } else {
                    val sp = AppSharedPrefs

                    // With no saved password the enabled flag is left unchanged. The password is
                    // set to empty and VerificationManager.lock(2, …) runs with
                    // DispatchSupplier(29) as its callback.
                    if (sp.PATTERN_LOCK_PASSWORD.isEmpty()) {
                        val callback = DispatchSupplier(29)
                        sp.PATTERN_LOCK_PASSWORD = ""
                        VerificationManager.lock(2, callback)
                    } else {
                        sp.IS_PATTERN_LOCK_ENABLED = true
                        // This event is logged only on the path that actually sets the flag.
                        logAnalyticsEvent("strict", "StrictPage", "is_pattern_lock_enabled_true")
                    }

                }
            }
            // As in case 18, switching off waits on a dialog whose confirm step is
            // ScreenResetAction(state, 16). Switching on sets the pref at once, with no other
            // check.
            16 -> {
                val checked = p1 as Boolean
                Analytics.logToggle("is_prevent_log_out_and_delete_account_", "strict", "StrictPage", checked)
                if (!checked) {
                    state.value = LongSentenceShowStatus(
                        isDialogueViewed = true,
                        actionType = PendingActionType.SWITCH,
                        prefNames = listOf("is_prevent_log_out_and_delete_account"),
                        confirmAction = ScreenResetAction(
                            state, 16
                        )
                    )
                } else {
                    AppSharedPrefs.IS_PREVENT_LOG_OUT_AND_DELETE_ACCOUNT = true
                }
            }
            // Same list as cases 7 and 8, plus PageComposables.trailingItem emitted after the last
            // item.
            2 ->
            {
                val scope = p1 as k0.g
                val items = state.value as List<*>
                scope.e(
                    items.size,
                    null,
                    ItemContentType(3, items),
                    M0.c_2(-1091073711, ItemContentRenderer(2, items), true)
                )
                com.google.android.gms.internal.mlkit_common.a_2.e(scope, PageComposables.trailingItem)
                return
            }

            8 -> {
                val scope = p1 as k0.g
                val items = state.value as List<*>
                scope.e(
                    items.size,
                    null,
                    ItemContentType(14, items),
                    M0.c_2(-632812321, ItemContentRenderer(8, items), true)
                )
                return
            }
        }
    }
}
