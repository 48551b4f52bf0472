// Joins androidx.compose.material.LocalTypography (internal in Kotlin, so read from Java)
package x0;

import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class t2_2 {
    public static final ProvidableCompositionLocal<Typography> b = TypographyKt.getLocalTypography();

    private t2_2() {
    }
}
