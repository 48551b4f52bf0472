// Joins org.koin.android.error.MissingAndroidContextException (called as Q1.b_2(message, kind))
package Q1

import org.koin.android.error.MissingAndroidContextException

object b_2 {
    /** Builds the exception thrown when no Android Context is registered in Koin; [kind] is R8's merge index. */
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(message: String, kind: Int): Throwable = MissingAndroidContextException(message)
}
