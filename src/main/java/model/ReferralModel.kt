/*
 * Makes ReferralModel in this package the same type as state.ReferralModel, with no new class
 * created.
 */
package model

typealias ReferralModel = state.ReferralModel
