// Joins org.koin.core.logger.Logger.display as reached from KoinApplication.modules (the running Koin's logger)
package h4

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.logger.Level

object s_2 {
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun k(level: Level, message: String) {
        GlobalContext.getOrNull()?.logger?.display(level, message)
    }
}
