package mainpage

import app.mainactivity.actions.FocusChallengeHelper
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import org.syretec.dorsanix.features.focusSession.data.FocusApiInfoData
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel

/**
 * Sends one stored focus-challenge status update ([info], the JSON of a [FocusApiInfoData]) to the
 * server. An entry that is not such JSON (or lacks the id or status) is dropped.
 */
class FocusSessionUsageTask(
    private val info: String,
    private val viewModel: MainActivityPageViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("SENSELESS_COMPARISON")
    override suspend fun invoke(scope: CoroutineScope) {
        val data = try {
            Gson().fromJson(info, FocusApiInfoData::class.java)
        } catch (e: Exception) {
            null
        } ?: return
        // Gson fills absent fields with null despite the non-null declarations
        if (data.challengeId == null || data.status == null) return
        FocusChallengeHelper.submitChallenge(viewModel.apiService, data.challengeId, data.status)
    }
}
