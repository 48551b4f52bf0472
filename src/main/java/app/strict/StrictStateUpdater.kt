package app.strict

/** StrictStateUpdater(list) puts the pending actions into StrictPageState (PremiumLazyRowBuilder case 4). */
typealias StrictStateUpdater = app.dialogs.PendingActionsUpdate
