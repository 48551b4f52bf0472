// Stand-in for Play Integrity, a licence check: it always refuses, so no token is ever issued.
package com.google.android.play.core.integrity

import android.content.Context
import com.google.android.gms.tasks.Task

class IntegrityServiceException(val errorCode: Int, message: String) : Exception(message)

class IntegrityTokenResponse private constructor(private val value: String) {
    fun token() = value
}

class IntegrityTokenRequest private constructor(val nonce: String?) {
    class Builder {
        private var nonce: String? = null
        fun setNonce(value: String) = apply { nonce = value }
        fun build() = IntegrityTokenRequest(nonce)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class IntegrityManager internal constructor() {
    fun requestIntegrityToken(request: IntegrityTokenRequest): Task<IntegrityTokenResponse> =
        Task.forException(IntegrityServiceException(-1, "Integrity API is not available"))
}

object IntegrityManagerFactory {
    @JvmStatic
    fun create(context: Context) = IntegrityManager()
}
