// Joins kotlinx.coroutines.SupervisorJob(parent) (the library's SupervisorJobImpl constructor)
package Ba

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

fun G0_2(parent: Job?): CompletableJob = SupervisorJob(parent)
