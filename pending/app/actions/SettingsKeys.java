package app.actions;

import M0.c_2;

/**
 * Two shared instances, built once, each wrapping a StrictPageButtons member.
 */
public abstract class SettingsKeys {
    public static final c_2 primaryAction = new c_2(-1680694988, StrictPageButtons.collectButton, false);
    public static final c_2 secondaryAction = new c_2(-580071923, StrictPageButtons.closeButton, false);
}
