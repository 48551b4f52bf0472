package app.evviro.ui;

import composables.ComposableLambda;

public abstract class EvviRoPreview {
  /**
   * One composable lambda wrapping EvviRoScreen.INSTANCE, built once at class load.
   */
  public static final ComposableLambda lambda = new ComposableLambda(-332433843, EvviRoScreen.INSTANCE, false);
}
