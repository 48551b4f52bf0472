// Stand-in for Firebase Authentication's user metadata (not served here).
package com.google.firebase.auth

/** Account times in epoch milliseconds. */
open class FirebaseUserMetadata(val creationTimestamp: Long, val lastSignInTimestamp: Long)
