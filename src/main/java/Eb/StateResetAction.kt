package Eb

/** The same reset actions under the name compiled code uses (kind 6 writes false: the dialog is hidden). */
typealias StateResetAction = app.ui.screens.StateResetAction
