/*
 * Compose content for the schedule session screen, with two behaviours picked by pageIndex. Index
 * 0 lays out a LazyColumn whose content is a remembered ScheduleListLambda built from all fields
 * except pageIndex. Any other index builds a background from the color_FBF8FF theme colour. It
 * passes that background, together with a nested instance of this class set to index 0, to the
 * call at its end, so the outer instance wraps the list-building inner one. Both branches skip
 * their work when Compose reports the inputs unchanged.
 */
package app.schedule.ui;

import android.content.Context;

import kotlin.Unit;
import dimens.Dimens;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.RectangleShapeKt;
import app.res.Color;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyDslKt;
import app.util2.SharedUtils;

import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel;

public final class ScheduleSessionScreen implements Function2 {
    public final int pageIndex;
    public final Function0 onSave;
    public final ScheduleSessionModel model;
    public final Context context;
    public final Function state;
    public final Function1 onChange;
    public final MutableState nameState;
    public final MutableState dateState;
    public final MutableState startState;
    public final MutableState endState;
    public final MutableState blockState;
    public final MutableState blockState2;
    public final MutableState repeatState;
    public final MutableState soundState;
    public final MutableState scrollState;
    public final MutableState colorState;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Only 0 selects the list branch; 1, negatives and every other value fall to default.
        switch (this.pageIndex) {
            case 0:
                Composer composer = (Composer) p0;
                // Under the Compose runtime convention, low bits equal to 2 with a skipping
                // composer mean the inputs are unchanged, so the group is skipped with
                // skipToGroupEnd instead of being rebuilt.
                if ((((Number) p1).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    Modifier modifierPadding = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.c, Dimens.INSTANCE.scaled(20), 0.0f, 2);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-613403484);
                    // The non-short-circuit | makes every changed and changedInstance call run,
                    // which keeps the composer's slot comparisons in step. Only these five inputs
                    // are checked; the ten MutableState fields are not. Swapping in a different
                    // state object alone therefore keeps the cached lambda.
                    boolean changed = composerImpl.changed(this.onSave) | composerImpl.changed(this.model) | composerImpl.changedInstance(this.context) | composerImpl.changed(this.state) | composerImpl.changed(this.onChange);
                    Object objRememberedValue = composerImpl.rememberedValue();
                    // A new ScheduleListLambda is built and stored when any input changed or the
                    // slot is still empty on first composition; otherwise the cached one is
                    // reused.
                    if (changed || objRememberedValue == Composer.Companion.getEmpty()) {
                        ScheduleListLambda listContent = new ScheduleListLambda(this.context, this.state, this.model, this.onSave, this.nameState, this.dateState, this.startState, this.endState, this.blockState, this.blockState2, this.repeatState, this.soundState, this.scrollState, this.colorState, this.onChange);
                        composerImpl.updateRememberedValue(listContent);
                        objRememberedValue = listContent;
                    }
                    Function1 function1 = (Function1) objRememberedValue;
                    composerImpl.endReplaceGroup();
                    LazyDslKt.LazyColumn(modifierPadding, null, null, false, null, null, null, false, function1, composerImpl, 6, 254);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            default:
                Composer composer2 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    Modifier modifierBackground = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, SharedUtils.getThemeColor(composer2, Color.color_FBF8FF), RectangleShapeKt.getRectangleShape());
                    long themeColor = SharedUtils.getThemeColor(composer2, Color.color_FBF8FF);
                    // The nested instance is built with pageIndex 0, so when invoked it runs the
                    // list branch above with this instance's callbacks and states.
                    x0.d0_2.k(modifierBackground, null, themeColor, 0L, null, 0.0f,
                            M0.h_2.b(-90498739, new ScheduleSessionScreen(this.onSave, this.model, this.context, this.state, this.onChange, this.nameState, this.dateState, this.startState, this.endState, this.blockState, this.blockState2, this.repeatState, this.soundState, this.scrollState, this.colorState, 0), composer2),
                            composer2, 1572864, 58);
                    break;
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public ScheduleSessionScreen(Function0 noArgAction, ScheduleSessionModel scheduleSessionModel, Context context, Function multiArgFunction, Function1 function1, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, int i) {
        // pageIndex comes from the last constructor argument. The MutableState parameters are
        // stored in order as the name, date, start, end, two block, repeat, sound, scroll and
        // colour states.
        this.pageIndex = i;
        this.onSave = noArgAction;
        this.model = scheduleSessionModel;
        this.context = context;
        this.state = multiArgFunction;
        this.onChange = function1;
        this.nameState = mutableState;
        this.dateState = mutableState2;
        this.startState = mutableState3;
        this.endState = mutableState4;
        this.blockState = mutableState5;
        this.blockState2 = mutableState6;
        this.repeatState = mutableState7;
        this.soundState = mutableState8;
        this.scrollState = mutableState9;
        this.colorState = mutableState10;
    }
}
