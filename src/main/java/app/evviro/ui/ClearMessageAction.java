/*
 * A no-argument callback that passes an empty string to the view model and then calls onDone.
 * Index 0 passes it to showMessage, and any other index passes it to submitUrl. It returns
 * Unit.INSTANCE.
 */
package app.evviro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.syretec.dorsanix.features.calsaRoWindow.CalsaRoWindowViewModel;

public final class ClearMessageAction implements Function0 {
  public final int index;
  public final Function0 onDone;
  public final CalsaRoWindowViewModel viewModel;
  public ClearMessageAction(CalsaRoWindowViewModel viewModel, Function0 onDone, int i) {
    this.index = i;
    this.viewModel = viewModel;
    this.onDone = onDone;
  }

  @Override
  public final Object invoke() {
    switch (index) {
      case 0:
        this.viewModel.showMessage("");
        // onDone runs only after the view model call returns; if that call throws, onDone is
        // skipped.
        this.onDone.invoke();
        return Unit.INSTANCE;

      default:
        this.viewModel.submitUrl("");
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
  }
}
