package app.fenrotro
import x0.*

import app.api.ApiClient
import app.log.LoggerHolder
import org.syretec.dorsanix.features.fenroTroDialog.FenroTroViewModel
import org.syretec.dorsanix.features.fenroTroDialog.data.FenroTroDataParams
import pa.f_2
import app.coroutines2.c_2
import x0.d0_2
import x0.o_2
import x0.s_2

// Returns true only when the server answers the QR buddy request with status 200.
suspend fun checkFenroTroPurchase(
    randomQrCode: String,
    viewModel: FenroTroViewModel,
): Boolean {
    // Any exception, including a failed cast of apiWithParamsCalls, is logged and returned as
    // false, so callers never see a throw from here.
    return try {
        val dataParams = FenroTroDataParams(
            status = randomQrCode,
        )
        (viewModel.apiWithParamsCalls as ApiClient).postFenroTroData(dataParams).status == 200
    } catch (e: Exception) {
        LoggerHolder.logger.logWarning()
        false
    }
}

internal suspend fun runScopedBlock(state: s_2, block: f_2) {
    d0_2.o(o_2(state, 0), c_2(block, state, null, 9))
}
