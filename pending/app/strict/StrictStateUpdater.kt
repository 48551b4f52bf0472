package app.strict

/** StrictStateUpdater(4, list) puts the pending actions into StrictPageState. */
typealias StrictStateUpdater = app.dialogs.PremiumLazyRowBuilder
