package app.pageitems

/** The account page state (its page items list) under the name the account UI uses. */
typealias PageItemsState = account.AccountPageState
