/*
 * Holds the arguments for an expandable list and, when invoked with a Composer, renders that list
 * through ComposeListUi.ExpandableList and returns Unit. The constructor only captures values, and
 * all drawing happens in invoke, which passes the captured values on in a fixed order.
 */
package app.actions;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import components.ComposeListUi;
import session.FocusSessionState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final int bitmask;

    public final FocusSessionState textStyle;

    public final boolean expanded;
    public final boolean enabled;

    public final List items;
    public final int changedBits;
    public final Function1 formatter;
    public final int maxLines;

    /**
     * Parameters arrive in a different order from the field declarations, and each is copied into
     * the field of the same name.
     */
    public ComposableWrapper(boolean expanded, int maxLines, FocusSessionState textStyle, boolean enabled, List items, Function1 formatter, int bitmask, int changedBits) {
        this.expanded = expanded;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.items = items;
        this.formatter = formatter;
        this.bitmask = bitmask;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit is forced on before the flags go out. A bitmask of 4 becomes 5, while an
        // odd bitmask is unchanged. changedBits goes through as given.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.bitmask | 1);
        // The composer goes after formatter, followed by the adjusted bitmask and then
        // changedBits.
        ComposeListUi.ExpandableList(expanded, maxLines, textStyle, enabled, items, formatter, $composer, i, changedBits);
        return Unit.INSTANCE;
    }
}
