/*
 * Holds one shared ComposableLambda, built from HomePageState.secondary when the class loads.
 */
package app.evviro.ui;

import composables.ComposableLambda;

public abstract class EvviRoLambdasAlt {
  public static final ComposableLambda lambda = new ComposableLambda(-2130606670, HomePageState.secondary, false);
}
