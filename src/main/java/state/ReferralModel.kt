package state

/** The marker of the page states: a Mavericks state. */
typealias ReferralModel = com.airbnb.mvrx.MavericksState
