package sequences

import app.common.ViewIterator

/** A lazy sequence yielding `transform(element)` for each element of [source] (ViewIterator kind 2). */
class MappedSequence(
    @JvmField val source: Sequence<Any?>,
    @JvmField val transform: Function1<Any?, Any?>,
) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = ViewIterator(this)
}
