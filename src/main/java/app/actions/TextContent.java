/*
 * Draws a stored string as styled text inside a composable, with kind choosing one of three fixed
 * looks. Each branch first checks the second argument and the composer, and when skipping is
 * allowed it jumps to the group end instead of drawing. Otherwise it builds a TextStyle from an
 * AppTypography base, adds a color, size or weight, and passes the text, an optional modifier and
 * the style to x0.TextJava.b.
 */
package app.actions;

import app.res.Color;
import app.util2.SharedUtils;
import dimens.Dimens;
import theme.AppTypography;

public final class TextContent implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final int kind;

    public TextContent(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.Composer composerImpl;
                // Draws unless the low two bits of the second argument equal 2 and the composer
                // also reports skipping. For 6 those bits are 2, so the composer decides. For 1
                // the text is always drawn.
                if ((((Number) obj2).intValue() & 3) != 2 || !(composerImpl = (androidx.compose.runtime.Composer) composer).getSkipping()) {
                    // Kind 0 starts from body2, takes its color from the theme through
                    // SharedUtils.getThemeColor and sets its weight from getL. Its modifier is
                    // built from scaled 12 and 8.
                    androidx.compose.ui.text.TextStyle style = y1.M_2Kt.a(androidx.compose.ui.text.TextStyle.Companion, AppTypography.typography.getBody2(), SharedUtils.getThemeColor(composer, Color.color_803FF1), 0L, D1.U_2Kt.getL(androidx.compose.ui.text.font.FontWeight.Companion), null, 0L, null, 0, 0L, null, 16777210);
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.l(Q0.l_2.a, Dimens.INSTANCE.scaled(12), Dimens.INSTANCE.scaled(8));
                    x0.TextJava.b(this.text, modifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return ba.z_2.a;
            }
            case 1: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.Composer composerImpl2;
                if ((((Number) obj2).intValue() & 3) != 2 || !(composerImpl2 = (androidx.compose.runtime.Composer) composer2).getSkipping()) {
                    androidx.compose.ui.Modifier modifier2 = androidx.compose.foundation.layout.a_2.l(Q0.l_2.a, Dimens.INSTANCE.scaled(16), Dimens.INSTANCE.scaled(8));
                    // Kind 1 starts from H5 with a fixed color, a size derived from scaledSp(14)
                    // and the same weight source as kind 0. Its modifier uses scaled 16 and 8.
                    androidx.compose.ui.text.TextStyle style2 = y1.M_2Kt.a(androidx.compose.ui.text.TextStyle.Companion, AppTypography.typography.getH5(), X0.y_2.e, D8.e_2.S(Dimens.INSTANCE.scaledSp(14), 4294967296L), D1.U_2Kt.getL(androidx.compose.ui.text.font.FontWeight.Companion), null, 0L, null, 0, 0L, null, 16777208);
                    // Kind 1 and the default kind pass 1 and 3072 in integer slots where kind 0
                    // passes 0.
                    x0.TextJava.b(this.text, modifier2, 0L, 0L, null, 0L, null, null, 0L, 0, false, 1, 0, null, style2, composer2, 48, 3072, 57340);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return ba.z_2.a;
            }
            default: {
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.Composer composerImpl3;
                if ((((Number) obj2).intValue() & 3) != 2 || !(composerImpl3 = (androidx.compose.runtime.Composer) composer3).getSkipping()) {
                    // The default kind uses H6, leaves the color argument at 0L, takes its size
                    // from M(18) and its weight from getQ, and passes no modifier.
                    androidx.compose.ui.text.TextStyle style3 = y1.M_2Kt.a(androidx.compose.ui.text.TextStyle.Companion, AppTypography.typography.getH6(), 0L, D8.e_2.M(18), D1.U_2Kt.getQ(androidx.compose.ui.text.font.FontWeight.Companion), null, 0L, null, 0, 0L, null, 16777209);
                    x0.TextJava.b(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 1, 0, null, style3, composer3, 0, 3072, 57342);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return ba.z_2.a;
            }
        }
    }
}
