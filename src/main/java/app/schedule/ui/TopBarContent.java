/*
 * Compose content for three toolbar pieces chosen by mode. Mode 0 draws the ic_back painter with
 * description "Back" tinted color_14213D. Mode 1 shows the enter_session_name string in
 * color_53658C. Any other mode draws the ic_edit painter with description "Edit" in color_803FF1,
 * using a modifier built from Dimens scaled(20). Three shared instances cover modes 0 to 2, and
 * ToolbarLambdas wraps them.
 */
package app.schedule.ui;

import kotlin.Unit;
import painters.PainterResources;
import dimens.Dimens;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.painter.Painter;
import app.res.Color;
import app.res.Drawable2;
import org.syretec.dorsanix.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import strings.StringResources;
import androidx.compose.ui.Modifier;
import app.util2.SharedUtils;

public final class TopBarContent implements Function2 {
    /**
     * An instance holds nothing but its mode, so one object per mode can be shared by every
     * caller.
     */
    public static final TopBarContent BACK_ICON = new TopBarContent(0);
    public static final TopBarContent SESSION_NAME_TITLE = new TopBarContent(1);
    public static final TopBarContent EDIT_BUTTON = new TopBarContent(2);
    public final int mode;

    public TopBarContent(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Modes other than 0 and 1, including negatives, all fall to the edit branch.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // Low bits of 2 with a skipping composer mean nothing changed, so the group is
                // skipped rather than redrawn. Each branch applies the same check.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    x0.t0_2.a(PainterResources.painterResource(Drawable2.ic_back, composer, 0), "Back", null, SharedUtils.getThemeColor(composer, Color.color_14213D), composer, 48, 4);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            case 1:
                Composer titleComposer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) titleComposer).getSkipping()) {
                    x0.TextJava.b(StringResources.stringResource(titleComposer, R.string.enter_session_name), null, SharedUtils.getThemeColor(titleComposer, Color.color_53658C), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, titleComposer, 0, 0, 131066);
                    break;
                } else {
                    ((ComposerImpl) titleComposer).skipToGroupEnd();
                    break;
                }
            default:
                Composer editComposer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) editComposer).getSkipping()) {
                    Painter painterResource = PainterResources.painterResource(Drawable2.ic_edit, editComposer, 0);
                    long themeColor = SharedUtils.getThemeColor(editComposer, Color.color_803FF1);
                    x0.t0_2.a(painterResource, "Edit", androidx.compose.foundation.layout.c_2.j(Modifier.Companion, Dimens.INSTANCE.scaled(20)), themeColor, editComposer, 432, 0);
                    break;
                } else {
                    ((ComposerImpl) editComposer).skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
