package app.account

/**
 * The account page's coroutine bodies under the name DeferredAction uses: index 0 loads the
 * account, index 1 deletes it through the view model (see [app.coroutines2.AccountPageLoader]).
 */
typealias AccountJob = app.coroutines2.AccountPageLoader
