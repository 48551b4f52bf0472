/*
 * Builds, once at class load, a lookup from InspectableSettingsProperties ordinals to switch
 * labels. LOGOUT maps to 1, DELETE maps to 2, and every other constant stays 0.
 */
package app.coroutines2;

import settingsdata.InspectableSettingsProperties;

public abstract class LogoutDeleteSwitchMap {
    // Maps each AccountAction ordinal to its switch case label
    public static final int[] $SwitchMap$accountaction$AccountAction;

    static {
        // The table is sized to the enum's current values, so every ordinal has a slot.
        int[] ordinals = new int[InspectableSettingsProperties.values().length];
        // Each entry has its own try block, so a missing constant leaves only its own slot at 0
        // and the other entry is still filled.
        try {
            ordinals[InspectableSettingsProperties.LOGOUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InspectableSettingsProperties.DELETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$accountaction$AccountAction = ordinals;
    }
}
