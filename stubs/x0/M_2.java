// Joins androidx.compose.material.LocalColors (internal in Kotlin, so read from Java)
package x0;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class M_2 {
    public static final ProvidableCompositionLocal<Colors> a = ColorsKt.getLocalColors();

    private M_2() {
    }
}
