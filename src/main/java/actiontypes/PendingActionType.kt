/*
 * Aliases uc.PendingActionType into package actiontypes, and both names denote one type.
 */
package actiontypes

typealias PendingActionType = uc.PendingActionType
