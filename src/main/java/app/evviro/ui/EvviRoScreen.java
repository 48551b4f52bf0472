/*
 * A singleton two-argument composable body. Its first argument is the Composer and its second is
 * the changed flags. It either skips its group or fetches the URL hint string. Otherwise it builds
 * a TextStyle from the default body typography, a theme color and a size of Dimens.scaled(14) in
 * sp. It then passes the hint, that style and the composer to TextJava.b.
 */
package app.evviro.ui;

import kotlin.Unit;
import app.res.Color;
import app.res.StringResources;
import app.util2.SharedUtils;
import dimens.Dimens;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import theme.AppTypography;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import x0.TextJava;
import y1.M_2Kt;

public final class EvviRoScreen implements Function2 {
  public static final EvviRoScreen INSTANCE = new EvviRoScreen();

  @Override
  public final Object invoke(Object obj, Object obj1) {
    Composer composer = (Composer) obj;
    // The body is skipped only when the low two bits equal 2 and the composer is skipping. For
    // example, flags 6 give 6 & 3 = 2, so the body may be skipped, while flags 7 give 3 and always
    // run it.
    if ((((Number) obj1).intValue() & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      String hint = StringResources_androidKt.stringResource(StringResources.enter_the_url_you_want_to_open, composer, 0);
      TextStyle baseStyle = AppTypography.defaults.body;
      // Dimens.scaled(14) is converted to sp, so the font size follows that scaling rather than a
      // fixed 14.
      long packFloatWithBits = TextUnitKt.getSp(Dimens.INSTANCE.scaled(14));
      TextStyle textStyle = M_2Kt.a(TextStyle.Companion, baseStyle, SharedUtils.getThemeColor(composer, Color.color_53658C), packFloatWithBits, null, null, 0L, null, 0, 0L, null, 16777212);
      TextJava.b(hint, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65534);
    }
    return Unit.INSTANCE;
  }
}
