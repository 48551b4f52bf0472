/*
 * Runs one of ten composables, chosen by kind, when called with two arguments. Each object holds
 * two values, first and second, and their runtime types must fit its kind. invoke treats its first
 * argument as the Compose Composer and its second as a boxed Integer. The chosen composable gets
 * the two held values, the composer and the result of E0.d_2.a0 for a fixed constant. Both
 * constructors only store fields, so the constructor used fixes the kind for the object's whole
 * life.
 */
package app.actions;

import app.evviro.ui.ValidateUrlAction;
import app.buddy.ui.StringProvider;
import app.focus.FocusScreens;
import app.onboarding.OnboardingKt;
import app.onboarding.premium.BlockerHelpers;
import app.ui.common.ScreenHelpersKt;
import app.ui.util.AppUiHelpers;
import app.util.SharedUtilsKt;
import carousel.CarouselSlides;
import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo;
import org.syretec.dorsanix.features.fenroTroDialog.FenroTroViewModel;
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionPreset;
import org.syretec.dorsanix.features.strictPage.StrictPageViewModel;
import java.util.List;
import java.util.Set;
import premium.PremiumNavigator;

/**
 * The composable kinds 0-9 of ViewModelLambda, waiting until the screens they call exist (the
 * default kind is in src).
 * Holds two values whose types depend on kind. Kinds 0 to 9 pass them with the composer to one
 * composable. Any other kind launches URL validation instead of drawing.
 */
public final class ViewModelLambdaPendingKinds implements kotlin.jvm.functions.Function2 {
    /**
     * invoke casts this to the type its kind needs, for example a List in kind 0, a CarouselSlides
     * in kind 1 or a String in kinds 6 and 9.
     */
    public final Object first;
    /**
     * In kinds 1, 4, 5, 7 and 8 this is a Function0 that the composable receives as its action.
     * Kinds 3 and 9 use a Function1, and kind 6 a view model.
     */
    public final Object second;
    /**
     * Final, so an object never changes branch after construction. In invoke, only the values 0 to
     * 9 have a case.
     */
    public final int kind;

    /**
     * Always yields kind 10, the coroutine branch. Every composable kind must use the other
     * constructor.
     */
    public ViewModelLambdaPendingKinds(Ba.E_2 scope, androidx.compose.runtime.MutableState actionState) {
        this.kind = 10;
        // The scope and the state take the same two slots that the composable kinds use for their
        // arguments.
        this.first = scope;
        this.second = actionState;
    }

    /**
     * The kind must match the runtime types of first and second, because invoke casts both without
     * checks. A mismatch throws ClassCastException on the first call.
     */
    public ViewModelLambdaPendingKinds(Object first, int unused, int kind, Object second) {
        // The int parameter after first is never read. Kind comes third in the parameter list and
        // second comes last.
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Read once before the switch, so every break reaches the same return value.
        ba.z_2 unit = ba.z_2.a;
        // The three fields are copied to locals once, and the switch reads only these copies.
        int kind = this.kind;
        Object obj_second = this.second;
        Object obj_first = this.first;
        // A kind with no case here skips every branch and goes straight to the return.
        switch (kind) {
            case 0: {
                List list = (List) obj_first;
                List list2 = (List) obj_second;
                // obj must be the Composer. The next line makes a non-Integer obj2 throw
                // ClassCastException and a null obj2 throw NullPointerException, although its
                // value is never passed on.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed = E0.d_2.a0(1);
                // Both lists go in their stored order, first and then second, ahead of the
                // composer.
                FocusScreens.BlockedItemsList(list, list2, composer, changed);
                break;
            }
            case 1: {
                CarouselSlides slides = (CarouselSlides) obj_first;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) obj_second;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Kinds 1 to 3 pass 49 to a0, and kinds 0 and 4 to 9 pass 1.
                int changed = E0.d_2.a0(49);
                OnboardingKt.onboardingScreen(slides, action, composer2, changed);
                break;
            }
            case 2: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) obj_first;
                // Here second holds a Q0.o_2 modifier rather than a callback.
                Q0.o_2 modifier = (Q0.o_2) obj_second;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed = E0.d_2.a0(49);
                // This callee takes its arguments in reverse order: changed flags, composer,
                // modifier, then callback.
                BlockerHelpers.QrCodeScanner(changed, composer3, modifier, callback);
                break;
            }
            case 3: {
                Set set = (Set) obj_first;
                kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) obj_second;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed = E0.d_2.a0(49);
                android.support.v4.media.session.b_2.g(set, onSelect, composer4, changed);
                break;
            }
            case 4: {
                ScheduleSessionPreset preset = (ScheduleSessionPreset) obj_first;
                kotlin.jvm.functions.Function0 action2 = (kotlin.jvm.functions.Function0) obj_second;
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed = E0.d_2.a0(1);
                ScreenHelpersKt.SchedulePresetItem(preset, action2, composer5, changed);
                break;
            }
            case 5: {
                FenroTroViewModel vm = (FenroTroViewModel) obj_first;
                kotlin.jvm.functions.Function0 onClose = (kotlin.jvm.functions.Function0) obj_second;
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed = E0.d_2.a0(1);
                SharedUtilsKt.FenroTroOverlay(vm, onClose, composer6, changed);
                break;
            }
            case 6: {
                String packageName = (String) obj_first;
                // Kind 6 is the only kind whose second value is a view model. Kind 5 has its view
                // model in first.
                StrictPageViewModel viewModel = (StrictPageViewModel) obj_second;
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed = E0.d_2.a0(1);
                BlockerHelpers.showPendingAction(packageName, viewModel, composer7, changed);
                break;
            }
            case 7: {
                StringProvider provider = (StringProvider) obj_first;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) obj_second;
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed = E0.d_2.a0(1);
                app.blocker.ui2.ComposeUtils.DurationChip(provider, onClick, composer8, changed);
                break;
            }
            case 8: {
                AppInfo app = (AppInfo) obj_first;
                kotlin.jvm.functions.Function0 onClick2 = (kotlin.jvm.functions.Function0) obj_second;
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed = E0.d_2.a0(1);
                AppUiHelpers.AppIconItem(app, onClick2, composer9, changed);
                break;
            }
            case 9: {
                String toUrl = (String) obj_first;
                kotlin.jvm.functions.Function1 onSubmit = (kotlin.jvm.functions.Function1) obj_second;
                androidx.compose.runtime.Composer composer10 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed = E0.d_2.a0(1);
                // This is the only kind whose first value is a String passed with a Function1.
                PremiumNavigator.UrlEntryField(toUrl, onSubmit, composer10, changed);
                break;
            }
            // The default kind (the URL check's result) is in src/main/java/app/actions/ViewModelLambda.java.
        }
        // Every branch returns Unit, including the coroutine launch, which does not wait for the
        // validation.
        return unit;
    }
}
