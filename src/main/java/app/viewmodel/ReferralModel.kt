/*
 * Lets app.viewmodel code name state.ReferralModel as ReferralModel; both denote one type.
 */
package app.viewmodel

typealias ReferralModel = state.ReferralModel
