package app.actions

import kotlinx.coroutines.CoroutineScope
import org.syretec.dorsanix.data.models.SetUserDeviceInfo
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel

/**
 * Main view model jobs launched on IO. Kind 4: the one-time upload of the user's device and app
 * info ([SetUserDeviceInfo]); ONLY_FIRST_TIME_API_CALL is set once the server accepts it (status
 * 200), so a failed upload is tried again at the next start.
 */
class SuspendActionLambda(
    private val viewModel: MainActivityPageViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            4 -> {
                val response = viewModel.apiService.setUserDeviceInfo(SetUserDeviceInfo())
                if (response.status == 200) {
                    AppSharedPrefs.ONLY_FIRST_TIME_API_CALL = true
                }
            }
            else -> throw IllegalArgumentException("SuspendActionLambda: no job of kind $kind")
        }
    }
}
