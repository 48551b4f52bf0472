// Joins kotlin.collections.CollectionsKt (firstOrNull, first, joinToString, joinTo, toList, plus, flatten, sortedWith)
package ca

object n_2 {
    /** firstOrNull(list) */
    @JvmStatic
    fun b0(list: List<*>?): Any? = list?.firstOrNull()

    /** first(list) */
    @JvmStatic
    fun Z(list: List<*>): Any? = list.first()

    /** joinToString$default(iterable, separator, prefix, postfix, transform, mask) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun f0(iterable: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?, transform: Function1<*, *>?, mask: Int): String =
        iterable.joinToString(
            if (mask and 1 != 0 || separator == null) ", " else separator,
            if (mask and 2 != 0 || prefix == null) "" else prefix,
            if (mask and 4 != 0 || postfix == null) "" else postfix,
            transform = if (mask and 32 != 0 || transform == null) null else { x -> (transform as Function1<Any?, Any?>).invoke(x).toString() },
        )

    /** joinTo$default(iterable, buffer, separator, transform, mask) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <A : Appendable> e0(iterable: Iterable<*>, buffer: A, separator: CharSequence, transform: Function1<*, *>?, mask: Int): A =
        iterable.joinTo(buffer, separator, transform = transform?.let { t -> { x: Any? -> (t as Function1<Any?, Any?>).invoke(x).toString() } })

    /** toList(iterable) */
    @JvmStatic
    fun <T> w0(iterable: Iterable<T>): List<T> = iterable.toList()

    /** plus(collection, element) */
    @JvmStatic
    fun i0(collection: Collection<*>, element: Any?): List<Any?> = collection + element

    /** plus(collection, element) as the call sites spell it: element first */
    @JvmStatic
    fun i0(element: Any?, collection: Iterable<*>): List<Any?> = collection.toList() + element

    /** flatten(iterable of iterables) */
    @JvmStatic
    fun X(iterable: Iterable<Iterable<*>>): List<Any?> = iterable.flatten()

    /** sortedWith(iterable, comparator) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun o0(iterable: Iterable<*>, comparator: Comparator<*>): List<Any?> = iterable.sortedWith(comparator as Comparator<Any?>)

    /** sortedWith as the call sites spell it: comparator first */
    @JvmStatic
    fun o0(comparator: Comparator<*>, iterable: Iterable<*>): List<Any?> = o0(iterable, comparator)
}
