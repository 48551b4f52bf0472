package auth

/** The cached FirebaseAuth under the name the sign-in page uses. */
typealias FirebaseAuthHolder = AuthHolder
