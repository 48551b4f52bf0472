// Joins kotlinx.coroutines.Job(parent) (the library's JobImpl constructor; `Z()` = complete())
package Ba

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

fun l0_2(parent: Job?): CompletableJob = Job(parent)

fun CompletableJob.Z(): Boolean = complete()
