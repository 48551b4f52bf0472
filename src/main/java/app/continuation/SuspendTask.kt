/*
 * Runs one of three suspend blocks chosen by an integer kind, each reading values captured at
 * construction. Kind 4 updates a blocked item's status in the database, with a category derived
 * from a captured int. Kind 16 looks up an app's label and icon and hands them to a view task on
 * the main thread. Kind 2 runs a nested kind-1 block inside a coroutine scope. Any other kind
 * throws.
 */
package app.continuation

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import app.actions.BlockedAppViewsTask
import blocking.BlockCategory
import context.AppContext
import database.DatabaseProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.syretec.dorsanix.features.accessiblityService.MyAccessibilityService
import kotlinx.coroutines.coroutineScope

/**
 * Suspend blocks grouped by [kind]; [first] and [second] hold the values each block captured.
 * Some blocks take their scope from the value passed to [invoke] instead of [first].
 * Only the kinds 2, 4 and 16 are here (kind 2 runs kind 1, which waits); the other kinds (mostly
 * library internals that R8 merged into this class) are kept in SuspendTaskPendingKinds.
 */
class SuspendTask(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves first null, so it only suits kinds that never read first, such as kind 2.
     */
    constructor(second: Any?, kind: Int) : this(null, second, kind)

    override suspend fun invoke(input: Any?): Any? {
        return when (kind) {
            4 -> {
                val pairRef = first as Ref.ObjectRef<*>
                // The database update below happens only when the pair's second element is
                // non-empty; otherwise the block just returns Unit.
                val text = (pairRef.element as Pair<*, *>).second as CharSequence?
                if (text != null && text.length != 0) {
                    val address = ((pairRef.element as Pair<*, *>).second as String?) ?: ""
                    // The captured int picks the category: for example 2 gives SOCIAL_MEDIA's
                    // value, while 0, negatives or anything above 7 fall to USER_ADDED.
                    val category = when ((second as Ref.IntRef).element) {
                        1 -> BlockCategory.GAMBLING.value
                        2 -> BlockCategory.SOCIAL_MEDIA.value
                        3 -> BlockCategory.ENTERTAINMENT.value
                        4 -> BlockCategory.SHOPPING.value
                        5 -> BlockCategory.FOCUS_SESSION.value
                        6 -> BlockCategory.SCHEDULE_SESSION.value
                        7 -> BlockCategory.AI_APPS_WEBSITE.value
                        else -> BlockCategory.USER_ADDED.value
                    }
                    // The update is skipped when blockedItemDao() returns null.
                    DatabaseProvider.getDatabase().blockedItemDao()
                        ?.updateBlockStatus(address, true, category)
                }
                Unit
            }
            16 -> {
                val packageName = first as String
                // If the label lookup throws, the raw package name is used as the name.
                val appName = try {
                    val packageManager = AppContext.get().packageManager
                    val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
                    packageManager.getApplicationLabel(applicationInfo).toString()
                } catch (e: Exception) {
                    Q7.f_2.s()
                    packageName
                }
                var bitmap: Bitmap? = null
                try {
                    // The icon comes from the service's package manager, not from AppContext.
                    val applicationIcon = (second as MyAccessibilityService).packageManager
                        .getApplicationIcon(packageName)
                    bitmap = applicationIcon.toBitmap()
                } catch (e: Exception) {
                    // Without an icon the bitmap stays null.
                }
                // Suspends until the task finishes on the main dispatcher; bitmap may still be
                // null here.
                withContext(Dispatchers.Main, BlockedAppViewsTask(appName, bitmap))
                Unit
            }
            2 -> {
                val scope = input as j1.C_2
                // The scope is taken from the invoke argument; coroutineScope returns only after
                // the kind-1 block and all its children complete.
                coroutineScope(SuspendTask(scope, second as n0.d_2, 1))
                Unit
            }
            else -> throw IllegalArgumentException("SuspendTask kind $kind is kept in SuspendTaskPendingKinds")
        }
    }
}
