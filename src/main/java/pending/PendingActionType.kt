/*
 * Lets code refer to uc.PendingActionType as pending.PendingActionType; both names denote one
 * type.
 */
package pending

typealias PendingActionType = uc.PendingActionType
