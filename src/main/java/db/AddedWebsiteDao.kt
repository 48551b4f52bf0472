package db

/** The added-websites DAO under the name this package uses. */
typealias AddedWebsiteDao = org.syretec.dorsanix.data.database.addedWebsite.AddedWebsiteDao
