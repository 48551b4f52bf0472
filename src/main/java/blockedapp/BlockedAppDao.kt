package blockedapp

/** The blocked-apps DAO under the name this package uses. */
typealias BlockedAppDao = org.syretec.dorsanix.data.database.blockedApp.BlockedAppDao
