package blocksource

/** The block window's subject under the name the accessibility service uses. */
typealias BlockSource = app.blocktype.BlockType
