package app.api

/** The API client under the name most of its callers use. */
typealias ApiClient2 = ApiClient
