// Joins kotlinx.coroutines.Job
package Ba

typealias k0_2 = kotlinx.coroutines.Job
