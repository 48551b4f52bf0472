/*
 * Replays one of three ComposeUtils filter cards with arguments captured at construction. Mode 0
 * draws CategoryFilterCard, mode 1 ContentFilterCard, and any other mode EssentialFilterCard. All
 * three receive the same eight values in the same order, plus the Composer given to invoke, so one
 * class serves every card kind and only mode changes which card is drawn.
 */
package app.ui.screens;

import app.blocker.ui2.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class ToggleActionInvoker implements Function2 {

    public final int flags;
    public final String label;
    public final int mode;
    public final String subtitle;
    /**
     * A Painter, passed third to whichever card is drawn.
     */
    public final Painter toggleState;
    public final boolean enabled;
    public final Function1 onToggle;
    public final boolean isPremium;
    public final MutableState stateHolder;
    public final String tag;

    /**
     * Mode comes last but picks the card. Flags are stored here and sent again, with the lowest
     * bit set, on each invoke.
     */
    public ToggleActionInvoker(String label, String subtitle, Painter toggleState, boolean enabled, Function1 onToggle, boolean isPremium, MutableState stateHolder, String tag, int flags, int mode) {
        this.mode = mode;
        this.label = label;
        this.subtitle = subtitle;
        this.toggleState = toggleState;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.isPremium = isPremium;
        this.stateHolder = stateHolder;
        this.tag = tag;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The stored flags are sent with the lowest bit set, so 6 becomes 7 and 7 stays 7.
                // The changed value passed to invoke is ignored.
                ComposeUtils.CategoryFilterCard(this.label, this.subtitle, this.toggleState, this.enabled, this.onToggle, this.isPremium, this.stateHolder, this.tag, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ComposeUtils.ContentFilterCard(this.label, this.subtitle, this.toggleState, this.enabled, this.onToggle, this.isPremium, this.stateHolder, this.tag, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Covers mode 2 and every other value, negative ones included.
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ComposeUtils.EssentialFilterCard(this.label, this.subtitle, this.toggleState, this.enabled, this.onToggle, this.isPremium, this.stateHolder, this.tag, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
