// Joins androidx.core.util.Consumer
package r

typealias a_2 = androidx.core.util.Consumer<Any?>
