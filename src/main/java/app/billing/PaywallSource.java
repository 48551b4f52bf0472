/*
 * Lists fixed identifiers; getEntries returns them in declaration order, from
 * WATCH_YOUR_PRODUCTIVITY at ordinal 0 to NONE at ordinal 6.
 */
package app.billing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaywallSource {
    WATCH_YOUR_PRODUCTIVITY,
    DISTRACTION_BLOCKED_TILL_NOW,
    USERS_FEEDBACK,
    RATING_PAGE,
    PREMIUM_PAGE,
    PREMIUM_PAGE_INTRO,
    NONE;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
