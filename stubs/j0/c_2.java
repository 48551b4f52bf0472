// Joins androidx.compose.foundation.layout.SpacerKt (Spacer), called with an explicit composer
package j0;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class c_2 {
    private c_2() {
    }

    /** Spacer(modifier) with the composer first, as the compiled call sites pass it. */
    public static void a(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
