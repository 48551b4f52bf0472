// Joins androidx.compose.runtime.snapshots.SnapshotStateMap
package O0

typealias v_2<K, V> = androidx.compose.runtime.snapshots.SnapshotStateMap<K, V>
