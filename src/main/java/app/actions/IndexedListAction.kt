package app.actions

// Content type of a lazy list item: the item is looked up, no content type is set.
class IndexedListAction(
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The lookup throws for an out-of-range index. Its result is discarded.
        items[index]
        return null
    }
}

/**
 * Calls every listener in list order with the same value.
 */
class MutableStateFlowValueAction(
    private val items: List<Function1<Any?, Unit>>
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        items.forEach { action -> action(value) }
    }
}
