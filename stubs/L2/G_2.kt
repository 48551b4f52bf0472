// Joins a merged class: ActivityResultContracts.RequestPermission, painterResource, Canvas, Room dispatchers, Guava lenientFormat
package L2

import E0.bridge
import E0.bridgeValue
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

object G_2 {
    /** `G_2(3)`: the RequestPermission contract (the only variant the call sites build). */
    operator fun invoke(kind: Int): ActivityResultContract<String, Boolean> = when (kind) {
        3 -> ActivityResultContracts.RequestPermission()
        else -> throw IllegalArgumentException("unknown contract variant $kind")
    }

    /** painterResource(id). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun t(id: Int, composer: Composer, changed: Int): Painter = bridgeValue(composer) { painterResource(id) }

    /** Canvas(modifier, onDraw) as the compiled outline (changed, composer, modifier, onDraw). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(changed: Int, composer: Composer, modifier: Modifier, onDraw: Function1<*, *>) {
        val draw = onDraw as Function1<DrawScope, Any?>
        bridge(composer) { Canvas(modifier) { draw(this) } }
    }

    /** RoomDatabase.queryDispatcher (room-ktx keeps it in backingFieldMap under this key). */
    @JvmStatic
    fun k(db: RoomDatabase): CoroutineDispatcher =
        db.backingFieldMap.getOrPut("QueryDispatcher") { db.queryExecutor.asCoroutineDispatcher() } as CoroutineDispatcher

    /** RoomDatabase.transactionDispatcher (same map, its own key). */
    @JvmStatic
    fun l(db: RoomDatabase): CoroutineDispatcher =
        db.backingFieldMap.getOrPut("TransactionDispatcher") { db.transactionExecutor.asCoroutineDispatcher() } as CoroutineDispatcher

    /** Guava Strings.lenientFormat: fills each %s in turn; leftover args go in trailing [brackets]. */
    @JvmStatic
    fun q(template: String?, vararg args: Any?): String {
        val parts = args.map { arg ->
            try {
                arg.toString()
            } catch (e: Exception) {
                val name = if (arg == null) "null" else arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                "<$name threw ${e.javaClass.name}>"
            }
        }
        val text = template.toString()
        val out = StringBuilder(text.length + 16 * parts.size)
        var start = 0
        var i = 0
        while (i < parts.size) {
            val at = text.indexOf("%s", start)
            if (at == -1) break
            out.append(text, start, at).append(parts[i++])
            start = at + 2
        }
        out.append(text, start, text.length)
        if (i < parts.size) {
            out.append(" [").append(parts[i++])
            while (i < parts.size) out.append(", ").append(parts[i++])
            out.append(']')
        }
        return out.toString()
    }
}
