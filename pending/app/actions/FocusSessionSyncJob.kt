package app.actions

import app.log.LoggerHolder
import app.ui.FocusSessionState
import app.ui.SheetValue
import app.util2.SharedUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one sheet action chosen by case when invoked. The scope argument is not read.
 */
class FocusSessionSyncJob(
    private val sheetModel: FocusSessionState,
    private val case: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (case) {
            0, 4, 5, 6, 7 -> {
                sheetModel.hide()
            }
            // Only case 1 broadcasts and logs the back press before hiding the sheet.
            1 -> {
                LoggerHolder.instance.broadcastMessage()
                SharedUtils.logAnalyticsEvent("focus_session", "FocusSessionPage", "sheet_back_pressed")
                sheetModel.hide()
            }
            2, 3 -> {
                sheetModel.show()
            }
            8 -> {
                // Only animate when the sheet has an anchor for the target value
                if (sheetModel.sheetState.anchors.anchorMap.containsKey(SheetValue.Expanded)) {
                    sheetModel.animateTo(SheetValue.Expanded)
                }
            }
            else -> {
                // Same guard as case 8, but for the half-expanded anchor.
                if (sheetModel.sheetState.anchors.anchorMap.containsKey(SheetValue.HalfExpanded)) {
                    sheetModel.animateTo(SheetValue.HalfExpanded)
                }
            }
        }
    }
}
