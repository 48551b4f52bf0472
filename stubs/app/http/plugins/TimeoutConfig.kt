// Joins io.ktor.client.plugins.HttpTimeoutConfig (the HttpTimeout plugin's config)
package app.http.plugins

typealias TimeoutConfig = io.ktor.client.plugins.HttpTimeoutConfig
