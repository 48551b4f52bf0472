// Joins androidx.credentials.GetCredentialRequest
package s2

typealias i_2 = androidx.credentials.GetCredentialRequest
