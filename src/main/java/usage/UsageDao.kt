package usage

/** The block-websites-count DAO (the database's usage DAO) under the name this package uses. */
typealias UsageDao = org.syretec.dorsanix.data.database.blockWebsiteCount.BlockWebsitesCountDao
