// Joins androidx.compose.runtime.StructuralEqualityPolicy (structuralEqualityPolicy())
package E0

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object X_2 {
    /** structuralEqualityPolicy() */
    @JvmField
    val f: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
