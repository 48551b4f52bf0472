// Joins androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet
package z4

typealias b_2 = androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet
