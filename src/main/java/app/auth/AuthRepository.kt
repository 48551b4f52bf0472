/*
 * Wraps Firebase email/password authentication and a credential-manager Google sign-in in suspend
 * functions that report results as a Pair of message and success flag instead of letting an
 * Exception escape. The three email functions share the FirebaseAuth stored in
 * AuthHolder.firebaseAuth. Whichever of them runs first creates it from the default FirebaseApp,
 * and the others reuse it. Each email function maps specific Firebase exception types to fixed
 * user-facing text. Google sign-in hashes a random nonce, asks the credential manager for a
 * credential and returns its ID token, calling prepareCredentialManager on every failed path.
 */
package app.auth
import i3.*

import com.google.firebase.FirebaseApp
import android.content.Context
import android.os.Bundle
import app.firebase.AuthHolder
import app.logging.LoggerHolder
import b2.b_2
import com.google.firebase.auth.FirebaseAuth
import i3.h_2
import java.util.ArrayList
import kotlinx.coroutines.tasks.await
import s2.i_2

/** Firebase authentication repository */
object AuthRepository {

    /**
     * Sign in with email/password
     * @return Pair(error message, success flag); the message is empty on success
     */
    suspend fun signInWithEmail(email: String, password: String): Pair<String, Boolean> {
        return try {
            // The instance is created lazily, and any Throwable from creation is swallowed, so a
            // failed setup leaves the field null and is reported by the null check below.
            if (AuthHolder.firebaseAuth == null) {
                try {
                    AuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
                } catch (e: Throwable) { }
            }
            // This return leaves the whole function with the not-initialized Pair, skipping the
            // sign-in call and the logger.
            val auth = AuthHolder.firebaseAuth ?: return Pair("Firebase authentication not initialized", false)

            // await suspends until the Task finishes and rethrows its failure, which is handled by
            // the catch blocks below.
            val result = auth.signInWithEmailAndPassword(email, password).await()
            val userId = result.user?.uid ?: ""

            LoggerHolder.logger.log()

            Pair("", true) // Success (no error message)
        } catch (e: com.google.firebase.auth.FirebaseAuthInvalidUserException) {
            LoggerHolder.logger.log()
            Pair("User not found. Please check your email or sign up.", false)
        } catch (e: com.google.firebase.auth.FirebaseAuthInvalidCredentialsException) {
            LoggerHolder.logger.log()
            Pair("Invalid email or password. Please try again.", false)
        } catch (e: Exception) {
            LoggerHolder.logger.log()
            // The generic text is used only when the exception carries no message, so otherwise
            // the raw exception message reaches the caller.
            Pair(e.message ?: "Authentication failed. Please try again.", false)
        }
    }

    /**
     * Create user with email/password
     * @return Pair(error message, success flag); the message is empty on success
     */
    suspend fun createUser(email: String, password: String): Pair<String, Boolean> {
        return try {
            if (AuthHolder.firebaseAuth == null) {
                try {
                    AuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
                } catch (e: Throwable) { }
            }
            val auth = AuthHolder.firebaseAuth ?: return Pair("Firebase authentication not initialized", false)

            val result = auth.createUserWithEmailAndPassword(email, password).await()
            val userId = result.user?.uid ?: ""

            LoggerHolder.logger.log()
            Pair("", true) // Success (no error message)
        } catch (e: com.google.firebase.auth.FirebaseAuthWeakPasswordException) {
            LoggerHolder.logger.log()
            Pair("Password is too weak. Please use a stronger password.", false)
        } catch (e: com.google.firebase.auth.FirebaseAuthInvalidCredentialsException) {
            LoggerHolder.logger.log()
            Pair("Invalid email format. Please enter a valid email.", false)
        } catch (e: com.google.firebase.auth.FirebaseAuthUserCollisionException) {
            LoggerHolder.logger.log()
            Pair("Email already in use. Please use a different email or sign in.", false)
        } catch (e: Exception) {
            LoggerHolder.logger.log()
            Pair(e.message ?: "Account creation failed. Please try again.", false)
        }
    }

    /**
     * Send password reset email
     * @return Pair(error message, success flag); the message is empty on success
     */
    suspend fun sendPasswordResetEmail2(email: String): Pair<String, Boolean> {
        return try {
            if (AuthHolder.firebaseAuth == null) {
                try {
                    AuthHolder.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance())
                } catch (e: Throwable) { }
            }
            val auth = AuthHolder.firebaseAuth ?: return Pair("Firebase authentication not initialized", false)

            // This call has no result to read, so success is simply the Task completing without an
            // exception.
            auth.sendPasswordResetEmail(email).await()

            LoggerHolder.logger.log()
            Pair("", true) // Success (no error message)
        } catch (e: com.google.firebase.auth.FirebaseAuthInvalidUserException) {
            LoggerHolder.logger.log()
            Pair("No user found with this email address.", false)
        } catch (e: Exception) {
            LoggerHolder.logger.log()
            Pair(e.message ?: "Password reset failed. Please try again.", false)
        }
    }

    /**
     * Sign in with Google (initiates Google Sign-In flow)
     * @return Pair(ID token, true) on success, or Pair(error message, false)
     */
    suspend fun signInWithGoogle(context: android.content.Context): Pair<String, Boolean> {
        return try {
            // A random UUID string is hashed with SHA-256 into 32 bytes.
            val rawNonce = java.util.UUID.randomUUID().toString()
            val bytes = rawNonce.toByteArray()
            val digest = java.security.MessageDigest.getInstance("SHA-256")
            val hash = digest.digest(bytes)
            // Each byte becomes two lowercase hex digits, with -1 giving "ff", so the nonce is
            // always 64 characters long.
            val hashedNonce = hash.joinToString("") { "%02x".format(it) }

            val googleIdOption = m6.a_2(hashedNonce)
            val credentialOptions = ArrayList<m6.a_2>()
            credentialOptions.add(googleIdOption)
            // The request holds one option, built with the hashed nonce as its only argument.
            val request = i_2(credentialOptions.toList())

            val credentialManager = h_2(context, 1)
            val result = credentialManager.b(context, request)

            val credential = result.a
            // Only a credential whose type string equals this constant has its data read. If
            // credential.b is not a String, the cast throws and the catch block handles it.
            if ((credential.b as String) == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                val googleCredential = b_2.a(credential.c as Bundle)
                val idToken = googleCredential.d

                Pair(idToken, true) // ID token and success flag
            } else {
                // Any other credential type produces an empty message with false, the same Pair
                // shape as a failure.
                prepareCredentialManager(context)
                Pair("", false)
            }
        } catch (e: Exception) {
            LoggerHolder.logger.log()
            prepareCredentialManager(context)

            // Unlike the email functions, there is no default text here, so a message-less
            // exception yields an empty string.
            Pair(e.message ?: "", false)
        }
    }

    /**
     * Calls the credential manager with a new [s2.a_2] request, ignoring any failure
     */
    suspend fun prepareCredentialManager(context: Context) {
        // Every Throwable is swallowed, so calling this from the catch block above cannot raise a
        // second exception.
        try {
            val credentialManager = h_2(context, 1)
            credentialManager.a(s2.a_2())
        } catch (e: Throwable) { }
    }
}
