package app.remote.factory

import app.api.HttpErrorHandler
import app.common.AppInitializers
import auth.TokenRefresher
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.request.HttpRequest

/**
 * Builds the app's HTTP client (the Koin single behind ApiClient): OkHttp engine, Gson content
 * negotiation (AppInitializers 2), logging with the Authorization header masked (3), 30 s timeouts
 * (4) and the default JSON/app-version/Bearer headers (5). Non-2xx answers throw
 * (expectSuccess), so ApiClient's calls fail into their fallbacks or to their callers; before that
 * the response validator hands each failure to HttpErrorHandler (kind 0): a 403 starts a token
 * refresh (TokenRefresher), 412 and 426 post an event on app.events.EventBus.
 */
@Suppress("UNCHECKED_CAST")
class RemoteServiceFactory(val kind: Int) {
    val service: HttpClient
        get() = HttpClient(OkHttp) {
            expectSuccess = true
            install(ContentNegotiation, AppInitializers(2) as ContentNegotiationConfig.() -> Unit)
            install(Logging, AppInitializers(3) as LoggingConfig.() -> Unit)
            install(HttpTimeout, AppInitializers(4) as HttpTimeoutConfig.() -> Unit)
            install(DefaultRequest, AppInitializers(5) as DefaultRequest.DefaultRequestBuilder.() -> Unit)
            HttpResponseValidator {
                handleResponseExceptionWithRequest(
                    HttpErrorHandler(TokenRefresher(), null) as suspend (Throwable, HttpRequest) -> Unit
                )
            }
        }
}
