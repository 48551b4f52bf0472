package app.plugin

import android.content.Intent
import android.os.Bundle
import app.blocker.BlockOverlay
import app.blocker2.BlockPageSettings
import app.contextholder.AppContextHolder
import app.links.LegalLink
import org.syretec.dorsanix.features.webview.LoadAllWebViewActivity
import app.context.AppContext
import app.holder.MultiHolder
import app.logbackend.LoggerProvider
import app.logging.LoggerHolder
import app.logwrapper.LoggerWrapper
import app.reflectlog.ReflectiveLogger
import app.scope.AppScopeHolder
import app.serialization2.BooleanValueCodec
import app.serialization2.IntValueCodec
import app.serialization2.LongValueCodec
import app.serialization2.StringValueCodec
import app.serialization2.WelcomeStep
import app.tasks.SuspendTaskGroup
import app.util2.SharedUtils
import org.syretec.dorsanix.core.DorsaNixApp

/**
 * The kinds of [DispatchSupplier] whose names are still missing, moved here verbatim; a kind that is
 * not here runs as [DispatchSupplier] of the same index (kinds 7, 8, 20 and 21 are there now).
 */
class DispatchSupplierPendingKinds(val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            1 -> {
                // The reflective android.util.Log bridge is used only when the class exists and the backend check matches.
                val fallback = MultiHolder(7)
                // A missing android.util.Log class returns the fallback wrapper at once, so the
                // logger factory is never checked in that case.
                val clazz = try {
                    Class.forName("android.util.Log")
                } catch (e: ClassNotFoundException) {
                    return LoggerWrapper(fallback)
                }
                return if (LoggerProvider.current().loggerFactory() !is org.slf4j.helpers.c_2) {
                    LoggerWrapper(fallback)
                } else {
                    LoggerWrapper(ReflectiveLogger(clazz, fallback))
                }
            }
            15 -> {
                return StringValueCodec
            }
            17 -> {
                return BooleanValueCodec
            }
            18 -> {
                return LongValueCodec
            }
            19 -> {
                return IntValueCodec
            }
            // Kinds 22, 23 and 24 (the default referral status, the prefs object, ApiClient2 from Koin) are in src DispatchSupplier.
            // Kind 26 (the terms page from the block overlay) is in src DispatchSupplier.
            else -> {
                return DispatchSupplier(caseIndex).invoke()
            }
        }
    }
}
