package app.db

/** The database provider under the name this package uses (database() gives the database). */
typealias DatabaseHolder = org.syretec.dorsanix.data.database.core.DatabaseProvider
