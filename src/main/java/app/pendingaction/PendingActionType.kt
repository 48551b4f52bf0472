package app.pendingaction

typealias PendingActionType = uc.PendingActionType
