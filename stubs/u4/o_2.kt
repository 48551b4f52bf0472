// Joins androidx.work.ForegroundInfo
package u4

typealias o_2 = androidx.work.ForegroundInfo
