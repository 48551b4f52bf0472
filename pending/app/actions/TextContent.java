package app.actions;

import app.res.Color;
import app.util2.SharedUtils;
import app.dorsanix.util.ScheduleUtils;
import dimens.Dimens;
import theme.AppTypography;

/**
 * Draws the stored text in one of three styles. Kinds 0 and 1 are explicit, and any other kind
 * gets the default style.
 */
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
                // Low two bits equal to 2 mean no inputs changed. When C() also holds, Q() is
                // called and nothing is drawn.
                if ((((Number) obj2).intValue() & 3) != 2 || !(composerImpl = (androidx.compose.runtime.Composer) composer).C()) {
                    y1.M_2 style = y1.M_2.a(AppTypography.typography.getBody2(), SharedUtils.getThemeColor(composer, Color.color_803FF1), 0L, D1.u_2.L, null, 0L, null, 0, 0L, null, 16777210);
                    Q0.o_2 modifier = androidx.compose.foundation.layout.a_2.l(Q0.l_2.a, Dimens.scaledDp(12), Dimens.scaledDp(8));
                    x0.r2_2.b(this.text, modifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532);
                } else {
                    composerImpl.Q();
                }
                return ba.z_2.a;
            }
            case 1: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.Composer composerImpl2;
                if ((((Number) obj2).intValue() & 3) != 2 || !(composerImpl2 = (androidx.compose.runtime.Composer) composer2).C()) {
                    Q0.o_2 modifier2 = androidx.compose.foundation.layout.a_2.l(Q0.l_2.a, Dimens.scaledDp(16), Dimens.scaledDp(8));
                    // Kind 1 sets a size of 14 scaled sp, packed with 4294967296L (1L << 32) into
                    // the long the style expects.
                    y1.M_2 style2 = y1.M_2.a(AppTypography.typography.getH5(), X0.y_2.e, ScheduleUtils.packFloatWithBits(Dimens.scaledSp(14), 4294967296L), D1.u_2.L, null, 0L, null, 0, 0L, null, 16777208);
                    // Kind 1 and the default branch pass 1 where kind 0 passes 0, and add 3072 in
                    // the following flag slot.
                    x0.r2_2.b(this.text, modifier2, 0L, 0L, null, 0L, null, null, 0L, 0, false, 1, 0, null, style2, composer2, 48, 3072, 57340);
                } else {
                    composerImpl2.Q();
                }
                return ba.z_2.a;
            }
            default: {
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.Composer composerImpl3;
                if ((((Number) obj2).intValue() & 3) != 2 || !(composerImpl3 = (androidx.compose.runtime.Composer) composer3).C()) {
                    y1.M_2 style3 = y1.M_2.a(AppTypography.typography.getH6(), 0L, ScheduleUtils.intToLongBits(18), D1.u_2.Q, null, 0L, null, 0, 0L, null, 16777209);
                    // No modifier is given here, unlike the padded kinds 0 and 1.
                    x0.r2_2.b(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 1, 0, null, style3, composer3, 0, 3072, 57342);
                } else {
                    composerImpl3.Q();
                }
                return ba.z_2.a;
            }
        }
    }
}
