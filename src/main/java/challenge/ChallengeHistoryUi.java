package challenge;

import androidx.compose.runtime.Composer;
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeHistory;

/** One focus-challenge history row, as compiled code calls it. */
public final class ChallengeHistoryUi {
    private ChallengeHistoryUi() {}

    public static void ChallengeHistoryItem(FocusChallengeHistory history, Composer composer, int changed) {
        // Draws nothing for now: its body (app.actions.ChallengeHistoryItemContent) is still in pending/.
    }
}
