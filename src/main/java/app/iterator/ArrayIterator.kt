package app.iterator

/** The same array iterator under the name the unsigned-array views use. */
typealias ArrayIterator<T> = iterators.ArrayIterator<T>
