package reducers

/** One-argument reducers: 10 CalsaRoWindowState message from prefs, 16/20/21 FocusSessionState. */
typealias StateReducer = app.ui.compose.SwitchLambda
