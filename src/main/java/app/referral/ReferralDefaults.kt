package app.referral

typealias ReferralDefaults = state.ReferralDefaults
