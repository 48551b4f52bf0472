package app.referral

/** ReferralStateUpdater(27) re-reads the referral points, (28) the referral count, into ReferralState. */
typealias ReferralStateUpdater = app.common.AppInitializers
