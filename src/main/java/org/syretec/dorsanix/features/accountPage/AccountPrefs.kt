package org.syretec.dorsanix.features.accountPage

import auth.AuthHolder
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

/**
 * The account page's reads of the stored account: the id the server keys this account by (the
 * signed-in user's uid, null when signed out or when the sign-in service is unavailable).
 */
internal fun AppSharedPrefs.getDeviceId(): String? =
    runCatching { AuthHolder.currentUser()?.uid }.getOrNull()

/** Signed in: a sign-in stored an auth token. */
internal fun AppSharedPrefs.getLogin(): Boolean = AUTH_TOKEN.isNotEmpty()

/** The referral count last stored from the user profile. */
internal fun AppSharedPrefs.getReferral(): Int = REFERRAL_COUNT
