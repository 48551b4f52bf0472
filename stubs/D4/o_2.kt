// Joins androidx.work.impl.model.WorkSpec (renamed members a = id, t = generation)
@file:JvmName("D4_o_2_members")

package D4

import androidx.work.impl.model.WorkSpec

typealias o_2 = WorkSpec

val WorkSpec.a: String get() = id

val WorkSpec.t: Int get() = generation
