package app.evviro.ui;

import app.lazy.Unit;
import app.res.Color;
import app.res.StringResources;
import app.util2.SharedUtils;
import common.BaseHelpers;
import dimens.Dimens;
import functions.Function2;
import material.TextComposable;
import runtime.Composer;
import runtime.ComposerImpl;
import text.TextStyle;
import theme.AppTypography;
import app.dorsanix.util.ScheduleUtils;

public final class EvviRoScreen implements Function2 {
  public static final EvviRoScreen INSTANCE = new EvviRoScreen();

  @Override
  public final Object invoke(Object obj, Object obj1) {
    Composer composer = (Composer) obj;
    // By Compose convention, low bits equal to 2 mean nothing changed, so the content may be
    // skipped when the composer allows it.
    if ((((Number) obj1).intValue() & 3) == 2 && ((ComposerImpl) composer).canSkip()) {
      ((ComposerImpl) composer).skipContent();
    } else {
      String hint = BaseHelpers.stringResource(composer, StringResources.enter_the_url_you_want_to_open);
      TextStyle baseStyle = AppTypography.defaults.body;
      // Font size built from a scaled 14.
      long packFloatWithBits = ScheduleUtils.packFloatWithBits(Dimens.scaled(14), 4294967296L);
      // Body style recoloured with the theme colour and resized; the hint text is drawn with it.
      TextStyle textStyle = TextStyle.copy(baseStyle, SharedUtils.getThemeColor(composer, Color.color_53658C), packFloatWithBits, null, null, 0L, null, 0, 0L, null, 16777212);
      TextComposable.text(hint, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65534);
    }
    return Unit.INSTANCE;
  }
}
