package app.actions;

import M0.c_2;

public abstract class AppKeys {
    public static final c_2 primaryAction = new c_2(1544763730, BlocklistLambdas.domainPrompt, false);
    public static final c_2 secondaryAction = new c_2(-589571724, BlocklistLambdas.addButton, false);
    public static final c_2 tertiaryAction = new c_2(10646060, BlocklistLambdas.removeButton, false);
}
