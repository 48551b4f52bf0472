// Joins androidx.compose.material.ModalBottomSheetState
package x0

import androidx.compose.material.ModalBottomSheetState

typealias K0_2 = ModalBottomSheetState
