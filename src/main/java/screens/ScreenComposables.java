package screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** Landing-page screens and QR-buddy (FenroTro) parts, as compiled code calls them. */
public final class ScreenComposables {
    private ScreenComposables() {}

    public static void StatsScreen(Composer composer, int changed) {
        // Draws nothing for now: no compiled statistics-screen composable exists in the tree yet.
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void FenroTroScanner(int changed, Composer composer, Modifier modifier, Function1<Object, ?> onScanned) {
        // The QR scanner (camera preview + QR analysis, qrscan.QrScanner); onScanned gets each decoded text.
        qrscan.QrScannerKt.QrScanner((Function1) onScanned, modifier, composer, 0, 0);
    }

    public static void FenroTroFooter(Composer composer, int changed) {
        // Draws nothing for now: no compiled QR-scanner footer composable exists in the tree yet.
    }
}
