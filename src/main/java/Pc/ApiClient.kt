package Pc

/** The API client under the name the pending-actions manager uses. */
typealias ApiClient = app.api.ApiClient
