package app.evviro.ui;

import app.lazy.Unit;
import functions.NoArgAction;
import org.syretec.dorsanix.features.calsaRoWindow.CalsaRoWindowViewModel;

public final class ClearMessageAction implements NoArgAction {
  public final int index;
  public final NoArgAction onDone;
  public final CalsaRoWindowViewModel viewModel;
  public ClearMessageAction(CalsaRoWindowViewModel viewModel, NoArgAction onDone, int i) {
    this.index = i;
    this.viewModel = viewModel;
    this.onDone = onDone;
  }

  /**
   * Index 0 clears the shown message, any other value submits an empty URL; onDone runs after
   * either.
   */
  @Override
  public final Object invoke() {
    switch (index) {
      case 0:
        this.viewModel.showMessage("");
        this.onDone.invoke();
        return Unit.INSTANCE;

      default:
        this.viewModel.submitUrl("");
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
  }
}
