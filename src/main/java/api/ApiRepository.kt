package api

/** The API client under the name the home page's switch and statistics sync uses. */
typealias ApiRepository = app.api.ApiClient
