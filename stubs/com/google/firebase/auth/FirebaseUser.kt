// Stand-in for Firebase Authentication's user (not served here).
package com.google.firebase.auth

open class FirebaseUser(val uid: String, val email: String?) {
    /** When the account was created (epoch ms), kept as the real service keeps it. */
    private val createdAt = System.currentTimeMillis()

    /** Users of this stand-in sign in with e-mail and password, so none is anonymous. */
    open val isAnonymous: Boolean get() = false

    /** isAnonymous under its renamed name. */
    fun b0(): Boolean = isAnonymous

    /** An e-mail/password account carries no display name here. */
    open val displayName: String? get() = null

    /** Account metadata: the creation time (last sign-in is not kept: nothing reads it, so it is the creation time too). */
    open val metadata: FirebaseUserMetadata? get() = FirebaseUserMetadata(createdAt, createdAt)

    /** Refreshes the user from the server; this stand-in holds the only copy, so it succeeds at once. */
    open fun reload(): com.google.android.gms.tasks.Task<Void?> =
        com.google.android.gms.tasks.Task.forResult(null)

    /** Deletes this user's account from the sign-in service and signs it out. */
    open fun delete(): com.google.android.gms.tasks.Task<Void?> {
        FirebaseAuth.getInstance().removeAccount(this)
        return com.google.android.gms.tasks.Task.forResult(null)
    }
}
