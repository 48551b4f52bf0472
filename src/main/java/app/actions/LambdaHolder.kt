package app.actions
import k0.*
import E0.*

class LambdaHolder(
    val kind: Int,
    val target: Any?,
    val flag: Boolean
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?): Unit = when (kind) {
        0 -> {
            val callback = target as Function0<*>
            // Does nothing unless flag is true.
            if (flag) callback.invoke()
            Unit
        }
        // This kind waits in pending/ until the names it uses exist.
        1 -> throw IllegalArgumentException("LambdaHolder kind $kind is in LambdaHolderPendingKinds")
        else -> {
            val builder = target as StringBuilder
            val byteValue = arg as Byte
            // Allowed characters are kept as they are, the rest is percent-encoded.
            if (L9.a_2.a.contains(byteValue) || L9.a_2.e.contains(byteValue)) {
                builder.append(byteValue.toInt().toChar())
            } else if (flag && byteValue == 32.toByte()) {
                builder.append('+')
            } else {
                builder.append(L9.a_2.g(byteValue))
            }
            Unit
        }
    }

    constructor(flag: Boolean, target: Function0<*>) : this(0, target, flag)
}
