package app.common

/**
 * A live, converting view of [source]: iterating yields `transform(element)` for each element of
 * the source, and removal through the iterator removes from the source (ViewIterator kind 0).
 */
class MappedIterable(
    @JvmField val source: MutableIterable<Any?>,
    @JvmField val transform: Function1<Any?, Any?>,
) : Iterable<Any?> {
    override fun iterator(): MutableIterator<Any?> = ViewIterator(this)
}
