package org.syretec.dorsanix.core

import integrity.IntegrityTokenRequester
import integrity.TokenSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import logging.Logger
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

object SavePackageNameInFirebaseManager {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Asks Play Integrity for a token; only a check that got one is recorded as done. */
    suspend fun integrityCheck() {
        val result = IntegrityTokenRequester(INSTANCE.APP_CONTEXT).requestIntegrityToken()
        Logger.debug("Integrity check: $result")
        if (result is TokenSuccess) {
            AppSharedPrefs.LAST_INTEGRITY_CHECK_TIMESTAMP = TimeProvider().currentTimeMillis
        }
    }
}
