package app.fenrotro

import app.api.ApiClient
import app.log.LoggerHolder
import org.syretec.dorsanix.features.fenroTroDialog.FenroTroViewModel
import org.syretec.dorsanix.features.fenroTroDialog.data.FenroTroDataParams

// Returns true only when the server answers the QR buddy request with status 200.
suspend fun checkFenroTroPurchase(
    randomQrCode: String,
    viewModel: FenroTroViewModel,
): Boolean {
    // Any exception, including a failed cast of apiWithParamsCalls, is logged and returned as
    // false, so callers never see a throw from here.
    return try {
        val dataParams = FenroTroDataParams(
            value = randomQrCode,
        )
        (viewModel.apiWithParamsCalls as ApiClient).postFenroTroData(dataParams).status == 200
    } catch (e: Exception) {
        LoggerHolder.logger.logWarning()
        false
    }
}
