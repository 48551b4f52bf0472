// Joins androidx.credentials.CredentialManager (constructed as CredentialManagerImpl(context)).
// Stand-in for the Google sign-in service behind it: this host has no Google account or Play
// services, so getCredential answers as such a device does, with NoCredentialException,
// and clearing the credential state has nothing to clear.
package i3

import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.NoCredentialException

@Suppress("UNUSED_PARAMETER", "FunctionName")
fun h_2(context: Context, kind: Int): CredentialManager = CredentialManager.create(context)

@Suppress("UNUSED_PARAMETER")
suspend fun CredentialManager.b(context: Context, request: GetCredentialRequest): GetCredentialResponse =
    throw NoCredentialException("No Google account on this device.")

/** clearCredentialState: no provider holds a credential state here, so there is nothing to clear. */
@Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
suspend fun CredentialManager.a(request: ClearCredentialStateRequest) {
}

/** GetCredentialResponse.credential under its renamed name. */
val GetCredentialResponse.a: androidx.credentials.Credential get() = credential

/** Credential.type under its renamed name. */
val androidx.credentials.Credential.b: String get() = type

/** Credential.data under its renamed name. */
val androidx.credentials.Credential.c: android.os.Bundle get() = data
