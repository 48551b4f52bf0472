/*
 * Lists fixed identifiers; getEntries returns the constants in declaration order, the same order
 * values() gives, built once when the class initializes.
 */
package app.billing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PurchaseSku {
    HALF_MONTH,
    MONTHLY,
    MONTHLY_LITE,
    MONTHLY_GOLD,
    THREE_MONTH,
    SIX_MONTH,
    ANNUAL,
    LIFETIME,
    CONSULTATION_ALL_TIME,
    CONSULTATION_TEXT,
    CONSULTATION_VIDEO,
    COIN_100,
    COIN_500,
    COIN_1000,
    PDF_REBOOT_NOW,
    AP_REQUEST_APPROVAL,
    AP_REQUEST_BULK_APPROVAL,
    PORN_BLOCKER_TURN_ON,
    INTRO_ANNUAL_PLAN,
    ANNUAL_PLAN_REDUCED_EXPERIMENT,
    INTRO_LIFETIME_PLAN,
    INTRO_ANNUAL_FREE_TRIAL_PLAN,
    MONTHLY_PRO,
    ANNUAL_PRO,
    LIFETIME_PRO,
    UPGRADE_TO_PREMIUM_PLUS,
    RRM_HANDBOOK,
    ED_HANDBOOK,
    RELEASE_YOUR_ALPHA_HANDBOOK,
    NNN_HANDBOOK,
    COMBINED_HANDBOOK,
    COHORT_PROGRAM,
    SHOPPING_SWITCH,
    WEEKLY_PLAN;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Declared after the constants, so values() already holds them all; inserting a constant
     * shifts every later ordinal, e.g. MONTHLY is ordinal 1 now.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
