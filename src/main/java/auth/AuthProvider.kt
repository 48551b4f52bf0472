package auth

/** The cached FirebaseAuth under the name the home header uses. */
typealias AuthProvider = AuthHolder
