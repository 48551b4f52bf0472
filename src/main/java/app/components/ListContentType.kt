package app.components

/**
 * The content type of every row of one list of a lazy column ([kind] names the list: rows of the
 * same list share their composition slots when they scroll). [items] is the list the rows show.
 */
class ListContentType(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = kind
}
