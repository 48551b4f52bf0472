package data.blockstats

/** The block window's subject under the names the overlay code uses. */
typealias BlockItemType = app.blocktype.BlockType

typealias BlockedItemType = app.blocktype.BlockType
