package whitelistedapps

/** The whitelisted-apps DAO under the name this package uses. */
typealias WhitelistedAppDao = org.syretec.dorsanix.data.database.whitelistedApp.WhitelistedAppDao
