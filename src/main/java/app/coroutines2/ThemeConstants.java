/*
 * Holds a single shared ComposableLambda wrapping FixedHeightItem.instance.
 */
package app.coroutines2;

import composable.ComposableLambda;

public abstract class ThemeConstants {
    public static final ComposableLambda DEFAULT_THEME = new ComposableLambda(723158209, FixedHeightItem.instance, false);
}
