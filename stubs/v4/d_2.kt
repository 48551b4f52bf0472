// Joins androidx.work.impl.Processor (its TAG, read as l)
package v4

import androidx.work.Logger

object d_2 {
    @JvmField
    val l: String = Logger.tagWithPrefix("Processor")
}
