/*
 * Each id picks one fixed reaction to a dialog event. It writes a new value into the shared state,
 * and some ids also log an analytics event or change a setting. Ids 16–19, 21–25, 27, 28 and the
 * default reset the status to a new LongSentenceShowStatus and then write false to one
 * AppSharedPrefs setting. Ids below 0 or above 28 take the default.
 */
package app.actions;

import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs;
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus;

import kotlin.Unit;
import app.ui.common.ScreenHelpers;
import app.util2.SharedUtils;
import androidx.compose.runtime.MutableState;
import app.actions.TextFieldValuesKt;
import kotlin.jvm.functions.Function0;

// Resets a dialog state; many variants also switch off a preference.
public final class PrefsResetAction implements Function0 {

    /**
     * Holds a different type per id. Id 0 holds a TextFieldValue. Ids 1–10, 13–15, 20 and 26
     * hold a Boolean. The rest hold a LongSentenceShowStatus. A wrong type only fails where the
     * value is read, in cases 1 and 12.
     */
    public final MutableState state;

    /**
     * Picks the branch in `invoke`. The id also fixes which type `state` must hold.
     */
    public final int actionId;

    public PrefsResetAction(MutableState state2, int actionId2) {
        this.state = state2;
        this.actionId = actionId2;
    }

    @Override
    public final Object invoke() {
        // Every branch returns this same Unit.
        Unit unit = Unit.INSTANCE;
        switch (this.actionId) {
            case 0:
                // Replaces the value with a new empty-text TextFieldValue rather than changing
                // the old one.
                this.state.setValue(TextFieldValuesKt.emptyTextFieldValue());
                break;
            case 1:
                // Toggles the flag: it reads the current Boolean and writes its negation, so true
                // becomes false.
                this.state.setValue(!((Boolean) this.state.getValue()));
                break;
            case 2:
                // Logs before the write here. Ids 3, 4, 5 and 6 write first and then log.
                SharedUtils.logAnalyticsEvent("focus_session", "FocusSessionPage", "dismiss_quit_confirmation");
                this.state.setValue(false);
                break;
            case 3:
                this.state.setValue(false);
                SharedUtils.logAnalyticsEvent("focus_session", "ChallengeHistoryPage", "back_to_focus_session");
                break;
            case 4:
                this.state.setValue(false);
                SharedUtils.logAnalyticsEvent("focus_session", "FocusSessionPage", "success_dialog_collect");
                break;
            case 5:
                this.state.setValue(false);
                SharedUtils.logAnalyticsEvent("focus_session", "FocusSessionPage", "failure_dialog_close");
                break;
            case 6:
                this.state.setValue(true);
                SharedUtils.logAnalyticsEvent("focus_session", "FocusSessionPage", "quit_challenge_clicked");
                break;
            case 7:
                this.state.setValue(false);
                break;
            case 8:
                SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage", "clicked_custom_background");
                this.state.setValue(true);
                break;
            case 9:
                SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage", "clicked_custom_url");
                this.state.setValue(true);
                break;
            case 10:
                SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage", "clicked_custom_message");
                this.state.setValue(true);
                break;
            case 11:
                // Replaces the status with a default-built object instead of changing the old one.
                this.state.setValue(new LongSentenceShowStatus());
                break;
            case 12:

                ((LongSentenceShowStatus) this.state.getValue()).isSuccess().invoke();
                this.state.setValue(new LongSentenceShowStatus());
                break;
            case 13:
                this.state.setValue(false);
                break;
            case 14:
                this.state.setValue(false);
                break;
            case 15:
                this.state.setValue(false);
                break;
            case 16:
                this.state.setValue(new LongSentenceShowStatus());
                // The status resets first and the setting change follows.
                AppSharedPrefs.INSTANCE.setENTERTAINMENT_FILTER(false);
                break;
            case 17:
                this.state.setValue(new LongSentenceShowStatus());
                AppSharedPrefs.INSTANCE.setSOCIAL_MEDIA_FILTER(false);
                break;
            case 18:
                this.state.setValue(new LongSentenceShowStatus());
                AppSharedPrefs.INSTANCE.setBLOCK_UNSUPPORTED_BROWSER_STATUS(false);
                break;
            case 19:
                this.state.setValue(new LongSentenceShowStatus());
                AppSharedPrefs.INSTANCE.setBLOCK_IN_APP_BROWSER(false);
                break;
            case 20:
                this.state.setValue(false);
                break;
            case 21:
                this.state.setValue(new LongSentenceShowStatus());
                AppSharedPrefs.INSTANCE.setBLOCK_VIDEO_SEARCH(false);
                break;
            case 22:
                this.state.setValue(new LongSentenceShowStatus());
                AppSharedPrefs.INSTANCE.setAI_APPS_FILTER(false);
                break;
            case 23:
                this.state.setValue(new LongSentenceShowStatus());
                AppSharedPrefs.INSTANCE.setPREVENT_UNINSTALL(false);
                break;
            case 24:
                this.state.setValue(new LongSentenceShowStatus());
                AppSharedPrefs.INSTANCE.setGAMBLING_FILTER(false);
                break;
            case 25:
                this.state.setValue(new LongSentenceShowStatus());
                AppSharedPrefs.INSTANCE.setBLOCK_SNAPCHAT_STORIES(false);
                break;
            case 26:
                // Clears the static redeem flag before hiding the dialog state.
                ScreenHelpers.isRedeemVisible = false;
                this.state.setValue(false);
                break;
            case 27: {
                this.state.setValue(new LongSentenceShowStatus());
                // Writes an empty string as the pattern password and false to the enabled flag,
                // then logs the change.
                AppSharedPrefs prefs = AppSharedPrefs.INSTANCE;
                prefs.setPATTERN_LOCK_PASSWORD("");
                prefs.setIS_PATTERN_LOCK_ENABLED(false);
                SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage", "is_pattern_lock_enabled_false");
                break;
            }
            case 28:
                this.state.setValue(new LongSentenceShowStatus());
                AppSharedPrefs.INSTANCE.setBLOCK_YT_SHORTS(false);
                break;
            default:
                // Reached by any id not listed, such as 29 or -1.
                this.state.setValue(new LongSentenceShowStatus());
                AppSharedPrefs.INSTANCE.setBLOCK_IMAGE_SEARCH(false);
                break;
        }
        return unit;
    }
}
