// Joins kotlinx.coroutines.CompletableJob
package Ba

typealias v_2 = kotlinx.coroutines.CompletableJob
