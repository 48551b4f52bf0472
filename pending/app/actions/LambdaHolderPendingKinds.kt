package app.actions
import k0.*
import E0.*

// The kind of LambdaHolder whose names are still missing, kept here verbatim; the other kinds run
// as LambdaHolder.
class LambdaHolderPendingKinds(
    val kind: Int,
    val target: Any?,
    val flag: Boolean
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?): Unit = when (kind) {
        1 -> {
            val state = target as E0.d0_2<Any?>
            val scope = arg as k0.g
            val itemList = state.value as List<*>
            // Builds one item per element of the list read now; flag is handed to
            // ColumnItemContent.
            scope.e(
                itemList.size,
                null,
                IndexedListAction(itemList),
                M0.c_2(-632812321, ColumnItemContent(itemList, flag, state), true)
            )
            Unit
        }
        else -> throw IllegalArgumentException("LambdaHolder kind $kind runs as LambdaHolder")
    }
}
