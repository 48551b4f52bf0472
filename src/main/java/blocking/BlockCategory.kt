package blocking

/** The same block category enum under the package some callers import. */
typealias BlockCategory = category.BlockCategory
