// Joins androidx.media3.common.util.ParsableByteArray
package Z2

typealias p_2 = androidx.media3.common.util.ParsableByteArray
