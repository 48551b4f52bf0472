// Stand-in for Firebase Authentication's user (not served here).
package com.google.firebase.auth

open class FirebaseUser(val uid: String, val email: String?)
