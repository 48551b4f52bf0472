package app.actions
import p1.*

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel

/** Fills the focus session list with a single item holding the whole screen content. */
@OptIn(ExperimentalMaterialApi::class)
class LazyListContentLambda(
    val viewModel: FocusSessionViewModel,
    val activity: Activity,
    val firstState: State<*>,
    val coroutineScope: CoroutineScope,
    val sheetState: ModalBottomSheetState,
    val secondState: State<*>,
    val thirdState: State<*>,
    val fourthState: State<*>,
    val fifthState: State<*>,
    val sixthState: State<*>,
    val firstMutableState: MutableState<*>,
    val seventhState: State<*>,
    val secondMutableState: MutableState<*>
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // A single item holds the whole screen, so it scrolls as one block, and draws it. The
        // states are passed through unread, so their values are read inside the item's composition.
        p1.item {
            with(FocusSessionContent(
                viewModel,
                activity,
                firstState,
                coroutineScope,
                sheetState,
                secondState,
                thirdState,
                fourthState,
                fifthState,
                sixthState,
                firstMutableState,
                seventhState,
                secondMutableState
            )) { Content() }
        }
    }
}
