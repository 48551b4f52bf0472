// Joins androidx.credentials.ClearCredentialStateRequest
package s2

typealias a_2 = androidx.credentials.ClearCredentialStateRequest
