/*
 * Wraps a bottom sheet operation as a suspending function of a coroutine scope, with the case code
 * choosing what happens: hide, log then hide, show, or animate to expanded or half-expanded. The
 * scope argument is not used, and each branch suspends until its sheet call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")  // the sheet's anchors and animateTo are Material-internal

package app.actions

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import app.log.LoggerHolder
import app.util2.SharedUtils
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class FocusSessionSyncJob(
    private val sheetModel: ModalBottomSheetState,
    private val case: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (case) {
            0, 4, 5, 6, 7 -> {
                sheetModel.hide()
            }
            1 -> {
                // The broadcast and log run before hide, so they still happen if the hide
                // animation is cancelled.
                LoggerHolder.instance.broadcastMessage()
                SharedUtils.logAnalyticsEvent("focus_session", "FocusSessionPage", "sheet_back_pressed")
                sheetModel.hide()
            }
            2, 3 -> {
                sheetModel.show()
            }
            8 -> {
                // Only animate when the sheet has an anchor for the target value
                if (sheetModel.anchoredDraggableState.anchors.hasAnchorFor(ModalBottomSheetValue.Expanded)) {
                    sheetModel.animateTo(ModalBottomSheetValue.Expanded)
                }
            }
            else -> {
                // Any code not listed above, negative ones included, lands here. Without a
                // half-expanded anchor, nothing happens and the sheet keeps its current state.
                if (sheetModel.anchoredDraggableState.anchors.hasAnchorFor(ModalBottomSheetValue.HalfExpanded)) {
                    sheetModel.animateTo(ModalBottomSheetValue.HalfExpanded)
                }
            }
        }
    }
}
