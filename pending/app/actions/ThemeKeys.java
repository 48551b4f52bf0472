package app.actions;

import M0.c_2;

/**
 * Mixes BlocklistLambdas and StrictPageButtons members. All five are created once when the class
 * loads and are then shared.
 */
public abstract class ThemeKeys {
    public static final c_2 primaryAction = new c_2(1713307069, BlocklistLambdas.historyList, false);
    public static final c_2 secondaryAction = new c_2(1751803368, StrictPageButtons.startFocusingButton, false);
    public static final c_2 tertiaryAction = new c_2(1620767011, StrictPageButtons.stopFocusingButton, false);
    public static final c_2 quaternaryAction = new c_2(-342326042, StrictPageButtons.quitAnywayButton, false);
    public static final c_2 quinaryAction = new c_2(-1124477027, StrictPageButtons.keepFocusingButton, false);
}
