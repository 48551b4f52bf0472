package app.data

/** The database provider under the name this package uses. */
typealias DatabaseProvider = org.syretec.dorsanix.data.database.core.DatabaseProvider
