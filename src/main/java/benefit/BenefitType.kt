package benefit

/** What a referral benefit unlocks. */
enum class BenefitType {
    ACCESS_RESTRICTED_SWITCHES,
    ADD_TO_BLOCKLIST,
    ADD_TO_WHITELIST,
}
