/*
 * Maps each SelectionMode ordinal to a case number for switches, APP_SELECTION to 1 and
 * WEBSITE_SELECTION to 2. A constant missing at run time is skipped and leaves 0.
 */
package app.schedule.ui;

public abstract class SelectionModeMappings {

    public static final int[] $SwitchMap$schedule$SelectionMode;

    static {
        int[] iArr = new int[SelectionMode.values().length];
        try {
            iArr[SelectionMode.APP_SELECTION.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SelectionMode.WEBSITE_SELECTION.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$schedule$SelectionMode = iArr;
    }
}
