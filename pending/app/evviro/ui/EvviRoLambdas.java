/*
 * Holds one shared ComposableLambda, built from HomePageState.primary when the class loads.
 */
package app.evviro.ui;

import composables.ComposableLambda;

public abstract class EvviRoLambdas {
  public static final ComposableLambda lambda = new ComposableLambda(989622533, HomePageState.primary, false);
}
