// Stand-in for Firebase's app handle (not served here): one default app per process.
package com.google.firebase

class FirebaseApp private constructor() {
    companion object {
        private val default = FirebaseApp()

        @JvmStatic
        fun getInstance(): FirebaseApp = default
    }
}
