// Joins the renamed Compose Material names of the focus page's bottom sheet: app.ui.FocusSessionState is
// androidx.compose.material.ModalBottomSheetState, app.ui.SheetValue its ModalBottomSheetValue.
package app.ui

typealias FocusSessionState = androidx.compose.material.ModalBottomSheetState

typealias SheetValue = androidx.compose.material.ModalBottomSheetValue
