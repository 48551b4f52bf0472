package blockcount

/** The block-websites-count DAO under the name this package uses. */
typealias BlockWebsitesCountDao = org.syretec.dorsanix.data.database.blockWebsiteCount.BlockWebsitesCountDao
