package whitelistsites

/** The whitelisted-websites DAO under the name this package uses. */
typealias WhitelistWebsiteDao = org.syretec.dorsanix.data.database.addedWhitelistWebsite.WhitelistWebsiteDao
