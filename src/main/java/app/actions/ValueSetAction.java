/*
 * Mode 0 stores `value` in the state. Any other mode logs a close event and writes false to the
 * state. The dialog name in that event comes from `value`.
 */
package app.actions;

import kotlin.Unit;
import app.util2.SharedUtils;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

// Mode 0 stores the value; otherwise logs a dialog close and hides the dialog.
public final class ValueSetAction implements Function0 {

    public final MutableState state;
    public final int value;

    public final int mode;

    /**
     * The value comes first, then the mode, then the state.
     */
    public ValueSetAction(int value2, int mode2, MutableState state2) {
        this.mode = mode2;
        this.value = value2;
        this.state = state2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Stores the int boxed as an Integer, so the state must hold an integer-typed
                // value in this mode.
                this.state.setValue(value);
                break;
            default:
                // Only a value of 0 names "AddWebsiteDialog". Any other value, such as 1 or -1,
                // names "AddWhitelistWebsiteDialog".
                SharedUtils.logAnalyticsEvent("keyword", value == 0 ? "AddWebsiteDialog" : "AddWhitelistWebsiteDialog", "close");
                this.state.setValue(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
