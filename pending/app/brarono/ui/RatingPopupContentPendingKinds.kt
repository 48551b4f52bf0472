package app.brarono.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import org.syretec.dorsanix.features.fenroTroDialog.FenroTroViewModel

// FenroTroDialogContent, cut verbatim from RatingPopupContent.kt (now in src) until fenroTroItems exists.

/**
 * The caller owns listState, so the scroll position is kept across recompositions of this content.
 */
@Composable
fun FenroTroDialogContent(
    listState: LazyListState,
    state: State<*>,
    scanState: State<*>,
    model: FenroTroViewModel,
    resultState: State<*>,
    callback: () -> Unit,
    dialogState: State<*>,
) {
    LazyColumn(state = listState) {
        // The states are star-projected, so this function does not depend on what type they hold.
        fenroTroItems(state, scanState, model, resultState, callback, dialogState)
    }
}
