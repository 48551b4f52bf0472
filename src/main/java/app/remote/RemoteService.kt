package app.remote

/** The app's HTTP client, as Koin hands it to ApiClient. */
typealias RemoteService = io.ktor.client.HttpClient
