/*
 * Maps an integer state code to one of four app-list requests on the view model's apiService. Each
 * request is built from the same stored package name, app name and authId. Because invoke is a
 * suspend function, the caller builds the object and then calls it from a coroutine.
 */
package app.mainactivity.actions

import org.syretec.dorsanix.data.models.BlockedAppParam
import org.syretec.dorsanix.data.models.WhitelistedAppParam
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel

/**
 * Invoke-operator lambda that sends the block/whitelist add or delete request
 * selected by [previousBlockState].
 */
class BlockAppLambda(
    private var previousBlockState: Int,
    private var mainActivityPageViewModel: MainActivityPageViewModel,
    private var appPackageName: String,
    private var appName: String,
    private var authId: String,
) {
    suspend operator fun invoke() {
        // Codes 0 and 2 send a BlockedAppParam, while 1 and the fallback send a
        // WhitelistedAppParam.
        when (previousBlockState) {
            0 -> {
                mainActivityPageViewModel.apiService.addBlockedApp(
                    BlockedAppParam(appPackageName, appName, authId)
                )
            }

            1 -> {
                mainActivityPageViewModel.apiService.addWhitelistedApp(
                    WhitelistedAppParam(appPackageName, appName, authId)
                )
            }

            2 -> {
                mainActivityPageViewModel.apiService.deleteBlockedApp(
                    BlockedAppParam(appPackageName, appName, authId)
                )
            }

            else -> {
                // Any value other than 0, 1 or 2, including negatives and 3 or higher, ends up as
                // a whitelist delete.
                mainActivityPageViewModel.apiService.deleteWhitelistedApp(
                    WhitelistedAppParam(appPackageName, appName, authId)
                )
            }
        }
    }
}
