package Pc

/** The API client under the name the strict page uses. */
typealias ApiService = app.api.ApiClient
