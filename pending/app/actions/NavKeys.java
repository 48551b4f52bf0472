package app.actions;

import M0.c_2;

/**
 * Shared instances built once at class load. Each pairs a fixed integer with a BlocklistLambdas
 * member.
 */
public abstract class NavKeys {
    public static final c_2 primaryAction = new c_2(-1538650841, BlocklistLambdas.closeButton, false);
    public static final c_2 secondaryAction = new c_2(-504746053, BlocklistLambdas.searchAppsHint, false);
    public static final c_2 tertiaryAction = new c_2(-511835750, BlocklistLambdas.historyButton, false);
    public static final c_2 quaternaryAction = new c_2(-1773441566, BlocklistLambdas.clearButton, false);
}
