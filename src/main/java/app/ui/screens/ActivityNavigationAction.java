/*
 * Defers a call to SubmitWebsiteKt.submitWebsite until the action runs, holding every argument
 * that call needs. The constructor stores three MutableStates, the view model, an Activity, a
 * request code, two Async values and reviewManager, and invoke passes all of them in constructor
 * order. Mode selects a switch branch, but both branches make the identical call and return Unit,
 * so every mode value behaves the same.
 */
package app.ui.screens;

import android.app.Activity;
import kotlin.Unit;
import app.ui.screens.SubmitWebsiteKt;
import kotlin.jvm.functions.Function0;
import com.airbnb.mvrx.Async;
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel;
import androidx.compose.runtime.MutableState;

public final class ActivityNavigationAction implements Function0 {

    public final MutableState stateHolder;
    public final MainActivityPageViewModel viewModel;
    public final MutableState stateTwo;
    public final Activity activity;
    /**
     * Sent to submitWebsite in fifth position, right after the Activity, matching its place in the
     * constructor.
     */
    public final int requestCode;
    public final Async stateThree;
    public final Async stateFour;
    public final N6.a_2 reviewManager;
    public final MutableState stateFive;
    public final int mode;

    public ActivityNavigationAction(MutableState stateHolder, MainActivityPageViewModel viewModel, MutableState stateTwo, Activity activity, int requestCode, Async stateThree, Async stateFour, N6.a_2 reviewManager, MutableState stateFive, int mode) {
        this.mode = mode;
        this.stateHolder = stateHolder;
        this.viewModel = viewModel;
        this.stateTwo = stateTwo;
        this.activity = activity;
        this.requestCode = requestCode;
        this.stateThree = stateThree;
        this.stateFour = stateFour;
        this.reviewManager = reviewManager;
        this.stateFive = stateFive;
    }

    @Override
    public final Object invoke() {
        // Fields are copied to locals once, and both branches then read the same values.
        int mode = this.mode;
        Async stateFour = this.stateFour;
        Async stateThree = this.stateThree;
        N6.a_2 reviewManager = this.reviewManager;
        MutableState stateFive = this.stateFive;
        // Mode 0 and every other value reach the same submitWebsite call. Nothing here depends on
        // which mode was passed, so a change to one branch must be copied to the other to keep
        // them equal.
        switch (mode) {
            case 0:
                // addApp takes requestCode first and stateFive before reviewManager, unlike the
                // constructor order. Keep the positions matched when editing either side.
                // addApp is src's submitWebsite (the add-website submit), whose parameters
                // follow the constructor order.
                SubmitWebsiteKt.submitWebsite(this.stateHolder, this.viewModel, this.stateTwo, this.activity, this.requestCode, stateThree, stateFour, reviewManager, stateFive);
                return Unit.INSTANCE;
            default:
                // The default branch repeats the mode 0 call argument for argument, including the
                // requestCode position.
                SubmitWebsiteKt.submitWebsite(this.stateHolder, this.viewModel, this.stateTwo, this.activity, this.requestCode, stateThree, stateFour, reviewManager, stateFive);
                return Unit.INSTANCE;
        }
    }
}
