package app.evviro.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class EvviRoPreview {
  /**
   * One composable lambda wrapping EvviRoScreen.INSTANCE, built once at class load.
   */
  public static final ComposableLambda lambda = M0.C_2Kt.c_2(-332433843, EvviRoScreen.INSTANCE, false);
}
