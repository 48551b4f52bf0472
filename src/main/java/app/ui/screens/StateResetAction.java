/*
 * Runs one of thirty click handlers over a single captured MutableState, chosen by mode. Modes 0
 * to 28 have cases and anything else falls to the default. Modes 0, 1, 2 and 4 store a new
 * LongSentenceShowStatus and switch off one or two AppSharedPrefs flags. Most others write a fixed
 * Boolean, a PaywallSource or a SelectionMode, some after logging an analytics event, while 27 and
 * 28 flip the current Boolean. The value type therefore depends on the mode, and the caller must
 * pass a holder that fits it.
 */
package app.ui.screens;

import app.billing.PaywallSource;
import kotlin.Unit;
import app.schedule.ui.SelectionMode;
import app.util2.SharedUtils;
import kotlin.jvm.functions.Function0;
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs;
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus;
import androidx.compose.runtime.MutableState;

public final class StateResetAction implements Function0 {

    public final int mode;
    /**
     * Shared by all modes, with a stored type that varies by mode: for example Boolean for 3,
     * PaywallSource for 9 to 12, and SelectionMode for 19 to 21.
     */
    public final MutableState stateHolder;

    public StateResetAction(MutableState stateHolder, int mode) {
        this.mode = mode;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // Modes 0, 1 and 2 differ only in which flag they clear: BLOCK_INSTA_REELS,
                // SHOPPING_FILTER or BLOCK_INSTA_SEARCH.
                LongSentenceShowStatus longSentenceShowStatus = new LongSentenceShowStatus();
                this.stateHolder.setValue(longSentenceShowStatus);
                AppSharedPrefs.INSTANCE.setBLOCK_INSTA_REELS(false);
                return Unit.INSTANCE;
            }
            case 1: {
                LongSentenceShowStatus longSentenceShowStatus = new LongSentenceShowStatus();
                this.stateHolder.setValue(longSentenceShowStatus);
                AppSharedPrefs.INSTANCE.setSHOPPING_FILTER(false);
                return Unit.INSTANCE;
            }
            case 2: {
                LongSentenceShowStatus longSentenceShowStatus = new LongSentenceShowStatus();
                this.stateHolder.setValue(longSentenceShowStatus);
                AppSharedPrefs.INSTANCE.setBLOCK_INSTA_SEARCH(false);
                return Unit.INSTANCE;
            }
            case 3:
                this.stateHolder.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4: {
                LongSentenceShowStatus longSentenceShowStatus = new LongSentenceShowStatus();
                this.stateHolder.setValue(longSentenceShowStatus);
                // Mode 4 clears WEB_CURTAIN and WEB_CURTAIN_WITH_APPS together after storing the
                // new status.
                AppSharedPrefs appSharedPrefs = AppSharedPrefs.INSTANCE;
                appSharedPrefs.setWEB_CURTAIN(false);
                appSharedPrefs.setWEB_CURTAIN_WITH_APPS(false);
                return Unit.INSTANCE;
            }
            // Modes 5 to 8, 13, 17, 18, 26 and the default only set false and log nothing. Modes
            // 14 to 16, 24 and 25 log an event first.
            case 5:
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                // Modes 9 to 12 store a PaywallSource value rather than a flag, so the state then
                // holds a PaywallSource, not a Boolean.
                this.stateHolder.setValue(PaywallSource.USERS_FEEDBACK);
                return Unit.INSTANCE;
            case 10:
                this.stateHolder.setValue(PaywallSource.DISTRACTION_BLOCKED_TILL_NOW);
                return Unit.INSTANCE;
            case 11:
                this.stateHolder.setValue(PaywallSource.RATING_PAGE);
                return Unit.INSTANCE;
            case 12:
                this.stateHolder.setValue(PaywallSource.PREMIUM_PAGE_INTRO);
                return Unit.INSTANCE;
            case 13:
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                // The analytics event is logged before the state is set, so it is recorded even
                // though the state change follows.
                SharedUtils.logAnalyticsEvent("rating", "RatingDialog", "close_nav");
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                SharedUtils.logAnalyticsEvent("referral", "ReferralPage", "back_nav");
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                SharedUtils.logAnalyticsEvent("referral", "ReferralPage", "dismiss_dialog");
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                // Modes 19 and 21 both select APP_SELECTION, and 20 selects WEBSITE_SELECTION.
                this.stateHolder.setValue(SelectionMode.APP_SELECTION);
                return Unit.INSTANCE;
            case 20:
                this.stateHolder.setValue(SelectionMode.WEBSITE_SELECTION);
                return Unit.INSTANCE;
            case 21:
                this.stateHolder.setValue(SelectionMode.APP_SELECTION);
                return Unit.INSTANCE;
            case 22:
                // Modes 3, 22 and 23 are the only ones that set true.
                this.stateHolder.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 23:
                this.stateHolder.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 24:
                SharedUtils.logAnalyticsEvent("setting", "SettingsPageHome", "back_nav");
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                SharedUtils.logAnalyticsEvent("settingsPage", "SettingPageHome", "dismiss_alert");
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27: {
                MutableState mutableState = this.stateHolder;
                // Toggles the stored Boolean: false becomes true and true becomes false. The value
                // must already be a non-null Boolean, or the cast or unboxing throws.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 28: {
                MutableState mutableState = this.stateHolder;
                // Same toggle as mode 27.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            // Reached for any mode above 28 or below 0, and sets false.
            default:
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
