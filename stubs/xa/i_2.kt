// Joins kotlin.sequences.SequencesKt (generateSequence, mapNotNull, firstOrNull)
package xa

object i_2 {
    /** generateSequence(seed, nextFunction) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun R(seed: Any?, next: Function1<*, *>): Sequence<Any> =
        generateSequence(seed) { (next as Function1<Any, Any?>).invoke(it) }

    /** mapNotNull(sequence, transform) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun T(sequence: Sequence<*>, transform: Function1<*, *>): Sequence<Any> =
        sequence.mapNotNull { (transform as Function1<Any?, Any?>).invoke(it) }

    /** firstOrNull(sequence) */
    @JvmStatic
    fun Q(sequence: Sequence<*>): Any? = sequence.firstOrNull()
}
