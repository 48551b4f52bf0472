package app.blocker.ui

import app.api.ApiClient
import org.koin.core.context.GlobalContext

/**
 * The initializer of VerificationManager.lazyDependency: resolves the API client from the global
 * Koin container (the one VerificationManager.getKoin returns). Koin must have been started.
 */
class InstanceProvider : () -> ApiClient {
    override fun invoke(): ApiClient = GlobalContext.get().get<ApiClient>()
}
