/*
 * Click handler for a time option that calls onPick with a value fixed by index. Index 0 sends
 * "AM" and 1 sends "PM". Indexes 2, 4 and 6 send 0. Indexes 3 and 5, and all other values
 * including 7 and negatives, send 1.
 */
package app.schedule.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class TimeOptionClick implements Function0 {
    public final int index;
    public final Function1 onPick;

    /**
     * The index is fixed here, so a given handler sends the same value on every click.
     */
    public TimeOptionClick(Function1 function1, int i) {
        this.index = i;
        this.onPick = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.onPick.invoke("AM");
                break;
            case 1:
                this.onPick.invoke("PM");
                break;
            case 2:
                this.onPick.invoke(0);
                break;
            case 3:
                this.onPick.invoke(1);
                break;
            case 4:
                this.onPick.invoke(0);
                break;
            case 5:
                this.onPick.invoke(1);
                break;
            case 6:
                this.onPick.invoke(0);
                break;
            default:
                this.onPick.invoke(1);
                break;
        }
        return Unit.INSTANCE;
    }
}
