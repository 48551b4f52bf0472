package app.pending

typealias PendingActionType = uc.PendingActionType
