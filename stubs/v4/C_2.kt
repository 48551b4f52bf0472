// Joins androidx.work.impl.WorkerWrapper (workSpec read as field a)
package v4

import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.WorkSpec

typealias C_2 = WorkerWrapper

val WorkerWrapper.a_3: WorkSpec get() = workSpec
