// Joins kotlinx.coroutines.Job (the library's JobSupport base; its internal parent-handle updater `b` has no public join)
package Ba

typealias w0_2 = kotlinx.coroutines.Job
