/*
 * Carries an integrity token and a uid, both required non-null strings.
 */
package org.syretec.dorsanix.utils.playIntegrity

import androidx.annotation.Keep

@Keep
data class IntegrityVerifyRequest(
    val integrityToken: String,
    val uid: String
)
