// Joins androidx.credentials.CredentialManager (constructed as CredentialManagerImpl(context))
package i3

import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse

@Suppress("UNUSED_PARAMETER", "FunctionName")
fun h_2(context: Context, kind: Int): CredentialManager = CredentialManager.create(context)

suspend fun CredentialManager.b(context: Context, request: GetCredentialRequest): GetCredentialResponse =
    getCredential(context, request)

suspend fun CredentialManager.a(request: ClearCredentialStateRequest) {
    clearCredentialState(request)
}

/** GetCredentialResponse.credential under its renamed name. */
val GetCredentialResponse.a: androidx.credentials.Credential get() = credential

/** Credential.type under its renamed name. */
val androidx.credentials.Credential.b: String get() = type

/** Credential.data under its renamed name. */
val androidx.credentials.Credential.c: android.os.Bundle get() = data
