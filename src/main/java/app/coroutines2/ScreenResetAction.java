/*
 * A set of screen callbacks that share one MutableState, with the behavior chosen by index. Each
 * case optionally logs an analytics event and then writes a reset value into the state. That value
 * is FALSE, TRUE, a fresh LongSentenceShowStatus, a SetupStatus step or an empty text field value.
 * Some cases also switch off a flag in AppSharedPrefs. Cases 13 and 27 first run the callback held
 * by the current LongSentenceShowStatus. The value type written must match what the owning screen
 * keeps in that state.
 */
package app.coroutines2;

import androidx.compose.runtime.MutableState;


import app.blocker.ui.VerificationManager;

import kotlin.Unit;

import app.buddy.ui.SetupStatus;

import app.util2.SharedUtils;

import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs;
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus;

import kotlin.jvm.functions.Function0;

public final class ScreenResetAction implements Function0 {
    public final int index;
    public final MutableState state;

    public ScreenResetAction(MutableState mutableState, int n) {
        this.index = n;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        AppSharedPrefs appSharedPrefs;
        // The state is read from the field once, and every branch writes through this local
        // reference.
        MutableState mutableState = this.state;
        switch (this.index) {
            case 0:
                SharedUtils.logAnalyticsEvent("setting", "AccountPageHome", "back_nav");
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                SharedUtils.logAnalyticsEvent("longSentence", "LongSentenceHome", "back_nav");
                // A new default LongSentenceShowStatus replaces whatever status was shown, which
                // is how these cases dismiss it.
                mutableState.setValue(new LongSentenceShowStatus());
                return Unit.INSTANCE;
            case 2:
                SharedUtils.logAnalyticsEvent("longSentence", "LongSentenceHome", "close");
                mutableState.setValue(new LongSentenceShowStatus());
                return Unit.INSTANCE;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                SharedUtils.logAnalyticsEvent("qr_buddy", "qrCode", "camera_granted_qr_buddy_instructions");
                // The camera-granted event moves the buddy setup to its INITIAL step. Cases 6 and
                // 9 move it to GENERATED and DOWNLOADED.
                mutableState.setValue(SetupStatus.INITIAL);
                return Unit.INSTANCE;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                SharedUtils.logAnalyticsEvent("qr_buddy", "qrCode", "generate_qr_buddy_instructions");
                mutableState.setValue(SetupStatus.GENERATED);
                return Unit.INSTANCE;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                SharedUtils.logAnalyticsEvent("qr_buddy", "qrCode", "purchase_success_qr_buddy_instructions");
                mutableState.setValue(SetupStatus.DOWNLOADED);
                return Unit.INSTANCE;
            case 10:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                SharedUtils.logAnalyticsEvent("strict", "StrictPage", "close_qr");
                mutableState.setValue(new LongSentenceShowStatus());
                return Unit.INSTANCE;
            case 13:
                SharedUtils.logAnalyticsEvent("strict", "StrictPage", "continue_qr");
                ((LongSentenceShowStatus) mutableState.getValue()).isSuccess().invoke();
                mutableState.setValue(new LongSentenceShowStatus());
                return Unit.INSTANCE;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                mutableState.setValue(new LongSentenceShowStatus());
                // The state is reset before the preference is cleared, so the dialog closes even
                // if the preference write throws.
                AppSharedPrefs.INSTANCE.setPREVENT_UNINSTALL(false);
                return Unit.INSTANCE;
            case 16:
                mutableState.setValue(new LongSentenceShowStatus());
                AppSharedPrefs.INSTANCE.setIS_PREVENT_LOG_OUT_AND_DELETE_ACCOUNT(false);
                return Unit.INSTANCE;
            case 17:
                mutableState.setValue(new LongSentenceShowStatus());
                Object obj = VerificationManager.lazyDependency;
                appSharedPrefs = AppSharedPrefs.INSTANCE;
                // Both the stored pattern and its enabled flag are written here, so the lock
                // settings change together.
                appSharedPrefs.setPATTERN_LOCK_PASSWORD("");
                appSharedPrefs.setIS_PATTERN_LOCK_ENABLED(false);
                return Unit.INSTANCE;
            case 18:
                mutableState.setValue(new LongSentenceShowStatus());
                AppSharedPrefs.INSTANCE.setLONG_SENTENCE(false);
                return Unit.INSTANCE;
            case 19:
                SharedUtils.logAnalyticsEvent("strict", "StrictPage", "redownload_qr_code_clicked");
                // This is the only case that writes TRUE, so it opens the dialog that the FALSE
                // cases close.
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 20:
                mutableState.setValue(new LongSentenceShowStatus());
                AppSharedPrefs.INSTANCE.setIS_QR_BUDDY_ENABLED(false);
                return Unit.INSTANCE;
            case 21:
                SharedUtils.logAnalyticsEvent("timeDelay", "TimeDelayHome", "dismiss");
                mutableState.setValue(new LongSentenceShowStatus());
                return Unit.INSTANCE;
            case 22:
                SharedUtils.logAnalyticsEvent("timeDelay", "TimeDelayHome", "close");
                mutableState.setValue(new LongSentenceShowStatus());
                return Unit.INSTANCE;
            case 23:
                SharedUtils.logAnalyticsEvent("timeDelay", "TimeDelayHome", "cancel");
                mutableState.setValue(new LongSentenceShowStatus());
                return Unit.INSTANCE;
            case 24:
                // This state holds a text field value, and this case empties it through
                // TextFieldValues.
                mutableState.setValue(TextFieldValues.textFieldValue(""));
                return Unit.INSTANCE;
            case 25:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                mutableState.setValue(new LongSentenceShowStatus());
                return Unit.INSTANCE;
            case 27:
                ((LongSentenceShowStatus) mutableState.getValue()).isSuccess().invoke();
                mutableState.setValue(new LongSentenceShowStatus());
                return Unit.INSTANCE;
            case 28:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Every index outside 0 through 28 ends here, including negative ones, so any
            // unexpected index logs the limit-dialog close and writes FALSE.
            default:
                SharedUtils.logAnalyticsEvent("keyword", "LimitReachedDialog", "close");
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
