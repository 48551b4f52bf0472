/*
 * A two-argument function that casts its first argument to Composer and ignores the second. Both
 * switch branches call PremiumNavigator.screen with the stored state, view model and onSave
 * callback.
 */
package app.evviro.ui;

import app.lazy.Unit;
import functions.Function2;
import functions.NoArgAction;
import org.syretec.dorsanix.features.calsaRoWindow.CalsaRoWindowViewModel;
import runtime.ComposeUtils;
import runtime.Composer;
import runtime.MutableState;
import v4.PremiumNavigator;

public final class EvviRoRetryAction implements Function2 {
  public final int index;
  public final int changed;
  public final NoArgAction onSave;
  public final MutableState state;
  public final CalsaRoWindowViewModel viewModel;
  /**
   * Mind the parameter order: the fourth argument is stored as changed and the fifth as index.
   */
  public EvviRoRetryAction(MutableState state, CalsaRoWindowViewModel viewModel, NoArgAction onSave, int i, int i2) {
    this.index = i2;
    this.state = state;
    this.viewModel = viewModel;
    this.onSave = onSave;
    this.changed = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (index) {
      case 0:
        // The lowest bit is set before changedFlags is applied. For example, a changed value of 4
        // is passed in as 5.
        int a0 = ComposeUtils.changedFlags(this.changed | 1);
        PremiumNavigator.screen(this.state, this.viewModel, this.onSave, (Composer) obj, a0);
        break;

      default:
        int a02 = ComposeUtils.changedFlags(this.changed | 1);
        PremiumNavigator.screen(this.state, this.viewModel, this.onSave, (Composer) obj, a02);
        break;
    }
    return Unit.INSTANCE;
  }
}
