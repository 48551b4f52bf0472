package app.blocktype

/**
 * What a block window is about: a blocked app, a blocked website, or something else (an
 * unsupported browser, the web curtain). The block window picks its icon and texts from it.
 */
enum class BlockType {
    APP,
    WEBSITE,
    OTHER
}
