/*
 * Toggle callback for one weekday. On invoke it builds a day set from the captured days, with the
 * captured day added when selected is true or removed when it is false, and passes that set to
 * onSelected. The input set is the one captured at construction, not a live value read at click
 * time.
 */
package app.schedule.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import sets.DaySetUtils;

import java.util.Set;

import org.syretec.dorsanix.features.scheduleSession.data.DayOfWeek;

public final class DaySelectionAction implements Function0 {
    public final DayOfWeek day;
    public final Set days;
    public final Function1 onSelected;
    public final boolean selected;

    @Override
    public final Object invoke() {
        Set set;
        if (this.selected) {
            set = DaySetUtils.addDay(this.days, this.day);
        } else {
            set = DaySetUtils.removeDay(this.days, this.day);
        }
        this.onSelected.invoke(set);
        return Unit.INSTANCE;
    }

    public DaySelectionAction(Function1 function1, boolean z, Set set, DayOfWeek dayOfWeek) {
        this.onSelected = function1;
        this.selected = z;
        this.days = set;
        this.day = dayOfWeek;
    }
}
