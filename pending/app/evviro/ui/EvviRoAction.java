/*
 * A two-argument function whose behaviour is fixed by the index given at construction. Its first
 * argument is taken as the Composer, and its second argument is ignored. Each call passes the same
 * state, view model and dismiss callback to one screen function. Indexes 0 and 1 reach
 * CalsaRoWindowScreen, 2 and 3 reach wallpaperScreen, and any other index reaches CustomUrlScreen.
 */
package app.evviro.ui;

import app.lazy.Unit;
import app.ui.util.AppUiHelpers;
import app.util3.AppUtils;
import functions.Function2;
import functions.NoArgAction;
import org.syretec.dorsanix.features.calsaRoWindow.CalsaRoWindowViewModel;
import runtime.ComposeUtils;
import runtime.Composer;
import runtime.MutableState;

public final class EvviRoAction implements Function2 {
  public final int index;
  public final NoArgAction onDismiss;
  public final MutableState state;
  public final CalsaRoWindowViewModel viewModel;

  // The changed flags are not kept; every case recomposes with fixed flags.
  public EvviRoAction(MutableState state, CalsaRoWindowViewModel viewModel, NoArgAction onDismiss, int changed, int i) {
    this.index = i;
    this.state = state;
    this.viewModel = viewModel;
    this.onDismiss = onDismiss;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Cases come in pairs that do the same work. For example, index 3 calls wallpaperScreen, and
    // index 7 falls to the default branch and calls CustomUrlScreen.
    switch (index) {
      case 0:
        int a0 = ComposeUtils.changedFlags(391);
        // Every branch casts obj to Composer, so a first argument of any other type throws
        // ClassCastException before a screen is called.
        AppUiHelpers.CalsaRoWindowScreen(this.state, this.viewModel, this.onDismiss, (Composer) obj, a0);
        break;

      case 1:
        int a02 = ComposeUtils.changedFlags(391);
        AppUiHelpers.CalsaRoWindowScreen(this.state, this.viewModel, this.onDismiss, (Composer) obj, a02);
        break;

      case 2:
        int a03 = ComposeUtils.changedFlags(391);
        WallpaperPickerKt.wallpaperScreen(this.state, this.viewModel, this.onDismiss, (Composer) obj, a03);
        break;

      case 3:
        int a04 = ComposeUtils.changedFlags(391);
        WallpaperPickerKt.wallpaperScreen(this.state, this.viewModel, this.onDismiss, (Composer) obj, a04);
        break;

      case 4:
        int a05 = ComposeUtils.changedFlags(391);
        AppUtils.CustomUrlScreen(this.state, this.viewModel, this.onDismiss, (Composer) obj, a05);
        break;

      default:
        int a06 = ComposeUtils.changedFlags(391);
        AppUtils.CustomUrlScreen(this.state, this.viewModel, this.onDismiss, (Composer) obj, a06);
        break;
    }
    // The result is Unit.INSTANCE whichever branch ran.
    return Unit.INSTANCE;
  }
}
