/*
 * Two selection modes, for apps and websites; getEntries returns the EnumEntries built once from
 * values().
 */
package app.schedule.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SelectionMode {
    APP_SELECTION,
    WEBSITE_SELECTION;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
