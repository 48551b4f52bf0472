package network

/** The API client under the name the sign-in page uses. */
typealias HomePageApiService = app.api.ApiClient
