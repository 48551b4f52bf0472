/*
 * Gathers the app's settings into one singleton whose properties are each delegated to a typed
 * helper from SharedPrefsBase (boolean, string, int, long or string set) with a fixed default.
 * Callers read and assign these properties directly, as they would plain fields of the object. The
 * two methods at the end attach and detach change listeners on the inherited preferences object,
 * so code that must react when a stored value changes registers there and unregisters when it is
 * done.
 */
package org.syretec.dorsanix.data.sharePrefs

import android.content.SharedPreferences

import prefs.SharedPrefsBase

object AppSharedPrefs : SharedPrefsBase() {

    /**
     * Most flags here default to false and most text values to an empty string; the settings that
     * differ are noted where they occur.
     */
    var IS_ONBOARDING_COMPLETE by booleanPref(defaultValue = false)
    var AUTH_TOKEN by stringPref(defaultValue = "")
    var REFRESH_TOKEN by stringPref(defaultValue = "")
    var SIGN_IN_METHOD by stringPref(defaultValue = "")
    var IS_REVENUECAT_PURCHASE_SYNC by booleanPref(defaultValue = false)
    var GOOGLE_PURCHASED_SUBSCRIPTION_TOKEN by stringPref(defaultValue = "")
    var GOOGLE_PURCHASED_PLAN_NAME by stringPref(defaultValue = "")
    var GOOGLE_PREIMUM_PALAN_PURCHASED_ORDER_ID by stringPref(defaultValue = "")
    var PREMIUM_SUB_STATUS by booleanPref(defaultValue = false)
    var ACTIVE_PREMIUM_PLAN_DATA by stringPref(defaultValue = "")
    var FEEDBACK_GIVEN by booleanPref(defaultValue = false)
    var CUSTOM_WALLPAPER by stringPref(defaultValue = "")
    var CUSTOM_WALLPAPER_ACTIVE by booleanPref(defaultValue = false)
    var BLOCK_WINDOW_COUNT by intPref(defaultValue = 0)
    /**
     * Reads true before any assignment, while the related WEB_CURTAIN_WITH_APPS below starts
     * false.
     */
    var WEB_CURTAIN by booleanPref(defaultValue = true)
    var BLOCK_YT_SHORTS by booleanPref(defaultValue = false)
    /**
     * This is the only int setting with a nonzero default, and 1101 is used as given.
     */
    var VPN_NOTIFICATION_ID by intPref(defaultValue = 1101)
    var WEB_CURTAIN_WITH_APPS by booleanPref(defaultValue = false)
    var CUSTOM_BLOCK_MESSAGE by stringPref(defaultValue = "")
    var CUSTOM_BLOCK_URL by stringPref(defaultValue = "")
    var FIREBASE_RECIPIENT_TOKEN by stringPref(defaultValue = "")
    var ADULT_FILTER by booleanPref(defaultValue = false)
    var GAMBLING_FILTER by booleanPref(defaultValue = false)
    var SOCIAL_MEDIA_FILTER by booleanPref(defaultValue = false)
    var FAMILY_FILTER by booleanPref(defaultValue = false)
    var ENTERTAINMENT_FILTER by booleanPref(defaultValue = false)
    var SHOPPING_FILTER by booleanPref(defaultValue = false)
    var NEWS_FILTER by booleanPref(defaultValue = false)
    var AI_APPS_FILTER by booleanPref(defaultValue = false)
    var IS_PATTERN_LOCK_ENABLED by booleanPref(defaultValue = false)
    var PATTERN_LOCK_PASSWORD by stringPref(defaultValue = "")
    var DEVICE_COUNTRY_CODE by stringPref(defaultValue = "")
    var MOBILE_COUNRTY_CODE by stringPref(defaultValue = "")
    var MOBILE_COMPANY_NAME by stringPref(defaultValue = "")
    var IS_ONBOARDING_PREMIUM_PENDING by booleanPref(defaultValue = false)
    var MY_REFERRAL_CODE by stringPref(defaultValue = "")
    var MY_REFERRAL_LINK by stringPref(defaultValue = "")
    var USER_INVITER_EMAIL by stringPref(defaultValue = "")
    var USER_INVITER_REFERRAL_CODE by stringPref(defaultValue = "")
    var USER_INVITER_UID by stringPref(defaultValue = "")
    var PREMIUM_ANNUAL_LEAST_PRICE by stringPref(defaultValue = "")
    var MAIN_ACTIVITY_OPEN_COUNT by intPref(defaultValue = 0)
    var PREMIUM_ANNUAL_OFF_TIME by stringPref(defaultValue = "")
    var APP_OPEN_AFTER_PREMIUM by intPref(defaultValue = 0)
    var QR_CODE_STORE_DATA by stringPref(defaultValue = "")
    var ONLY_FIRST_TIME_API_CALL by booleanPref(defaultValue = false)
    var PREVENT_UNINSTALL by booleanPref(defaultValue = false)
    var IS_PREVENT_LOG_OUT_AND_DELETE_ACCOUNT by booleanPref(defaultValue = false)
    var LONG_SENTENCE by booleanPref(defaultValue = false)
    var IS_TIME_DELAY_ENABLED by booleanPref(defaultValue = false)
    var INTRO_PURCHASE_OFFER_START_TIMER by longPref(defaultValue = 0L)
    var SWITCH_PAGE_SWITCHES_PREMIUM_STATUS by stringPref(defaultValue = "")
    var IS_USER_GIVEN_HIGH_RATING by booleanPref(defaultValue = false)
    var BLOCK_INSTA_REELS by booleanPref(defaultValue = false)
    var BLOCK_IN_APP_BROWSER by booleanPref(defaultValue = false)
    var REFERRAL_POINTS by intPref(defaultValue = 0)
    var REFERRAL_COUNT by intPref(defaultValue = 0)
    var PENDING_ACTIONS_JSON by stringPref(defaultValue = "")
    var ONBOARDING_PLANS_TO_SHOW by stringPref(defaultValue = "")
    /**
     * This is one of three booleans that default to true, together with WEB_CURTAIN and
     * BLOCK_UNSUPPORTED_BROWSER_STATUS.
     */
    var IS_QR_BUDDY_ENABLED by booleanPref(defaultValue = true)
    var BLOCK_SNAPCHAT_STORIES by booleanPref(defaultValue = false)
    var LAST_INTEGRITY_CHECK_TIMESTAMP by longPref(defaultValue = 0L)
    var BLOCK_INSTA_SEARCH by booleanPref(defaultValue = false)
    var BLOCK_IMAGE_SEARCH by booleanPref(defaultValue = false)
    var BLOCK_VIDEO_SEARCH by booleanPref(defaultValue = false)
    /**
     * Held as an int count of minutes, unlike the 0L long settings around it, which are kept as
     * Long values.
     */
    var TIME_DELAY_MINUTES by intPref(defaultValue = 0)
    var BLOCK_UNSUPPORTED_BROWSER_STATUS by booleanPref(defaultValue = true)
    var FORCE_VPN_DNS_ADDRESS by stringPref(defaultValue = "")


    /**
     * Declared val, so this object gives it no setter. Its default is passed as a lambda that
     * builds a four-entry set, rather than as a plain value like the other helpers take.
     */
    val FOCUS_SESSION_API_INFO by stringSetPref(
        defaultValue = {
            setOf(
                "dorsaNix",
                "socialMediaBlocker",
                "internetBlocker",
                "appBlocker"
            )
        }
    )
    /**
     * Paired with FOCUS_SESSION_CHALLENGE_ID below, though both are independent read-write values
     * and nothing in this object keeps them consistent with each other.
     */
    var FOCUS_SESSION_START_TIME by longPref(defaultValue = 0L)
    var FOCUS_SESSION_CHALLENGE_ID by stringPref(defaultValue = "")
    /**
     * The onboarding answers as a JSON object: step name (e.g. "DistractionType") -> array of the
     * chosen option keys. Written by viewmodel.OnboardingViewModel; new, not from the first commit.
     */
    var ONBOARDING_ANSWERS by stringPref(defaultValue = "")

    /**
     * Forwards to preferences. Android's SharedPreferences holds listeners only through weak
     * references, so the caller must keep its own reference, or the callback can be collected and
     * silently stop firing.
     */
    fun registerOnSharedPreferenceChangeListener(listenerPrefValueChange: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.registerOnSharedPreferenceChangeListener(listenerPrefValueChange)
    }

    /**
     * Removal matches by instance, so pass the very listener that was registered; a new lambda
     * with the same body will not detach the old one.
     */
    fun unregisterOnSharedPreferenceChangeListener(listenerPrefValueChange: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listenerPrefValueChange)
    }
}
