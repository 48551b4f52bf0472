package app.db

/** The app database under the name this package uses. */
typealias AppDatabase = org.syretec.dorsanix.data.database.core.AppDatabase
