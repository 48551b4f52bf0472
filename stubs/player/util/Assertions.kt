// Joins androidx.media3.common.util.Assertions
package player.util

typealias Assertions = androidx.media3.common.util.Assertions
