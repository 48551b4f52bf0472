// Joins androidx.compose.foundation.layout.BoxScopeInstance (BoxScope.align)
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class b_2 {
    /** The Box scope; its a(modifier, alignment) is BoxScope.align. */
    public static final b_2 a = new b_2();

    private b_2() {
    }

    /** Modifier.align(alignment) in a BoxScope. */
    public Modifier a(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
