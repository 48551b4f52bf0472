/*
 * Builds a device and user snapshot entirely from constructor defaults: signed-in uid, stored push
 * token and country, locale currency and language, and build model and SDK level. Each default is
 * computed at construction unless the caller passes a value.
 */
package org.syretec.dorsanix.data.models

import android.os.Build
import androidx.annotation.Keep
import auth.AuthHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import java.util.Currency
import java.util.Locale
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

@Keep
data class SetUserDeviceInfo(

    /* -------- User Identity -------- */
    val uid: String = run {
        if (AuthHolder.auth == null) {
            // Caches the instance in AuthHolder for other models; runCatching swallows failures
            // such as an uninitialized FirebaseApp, leaving uid empty.
            runCatching { AuthHolder.auth = FirebaseAuth.getInstance(FirebaseApp.getInstance()) }
        }
        AuthHolder.auth?.currentUser?.uid ?: ""
    },

    /* -------- App Metadata -------- */
    val platform: String = "android",
    val pushToken: String = AppSharedPrefs.FIREBASE_RECIPIENT_TOKEN,
    val appVersion: String = "1.0.64",
    val source: String = "playstore",


    /* -------- Locale / Currency -------- */
    val country: String = AppSharedPrefs.DEVICE_COUNTRY_CODE.ifEmpty {
            // The stored code wins; only an empty stored value falls back to the locale's region,
            // which may also be empty.
            Locale.getDefault().country
    },

    val currency: String = try {
        // Throws for a missing or unsupported country, and a null result fails on currencyCode;
        // both yield an empty string.
        Currency.getInstance(Locale.getDefault()).currencyCode
    } catch (e: Exception) {
        ""
    },

    /* -------- Language / Device -------- */
    val language: String = Locale.getDefault().language,
    val device: String = Build.MODEL,
    val osVersion: String = Build.VERSION.SDK_INT.toString()
)
