/*
 * Acts as a one-argument function whose behaviour is chosen by kind. Kind 0 turns a parent
 * StateSnapshot into a new ObserverSnapshot with a fresh id. Kind 1 runs mapper on the low 32 bits
 * of a PackedLongValue and rebuilds it with the original high half. Any other kind packs the
 * mapped result with 0 in place of the high half and returns it as a LongValue.
 */
package app.collections.persistent

import geometry.LongValue
import geometry.PackedLongValue
import numbers.IntMath
import packing.PackedFloatMath

class MappingFunction(val mapper: (Any?) -> Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when(kind) {
            0 -> {
                val parent = it as StateSnapshot
                // The id is taken under SnapshotIds.lock, so two snapshots created at once never
                // get the same id; the post-increment hands out the old value.
                val id = synchronized(SnapshotIds.lock) { SnapshotIds.nextId++ }
                return ObserverSnapshot(id, parent, mapper)
            }
            1 -> {
                // Maps the low 32 bits and keeps the high 32 bits.
                val packed = (it as PackedLongValue).value
                // Mapper must return a Number or the cast throws; e.g. for packed
                // 0x0000000500000007 the mapper sees 7.
                val res = (mapper((packed and 0xFFFFFFFFL).toInt()) as Number).toInt()
                // In the example above, shr 32 gives 5, so a mapper result of 9 is combined with
                // 5.
                val combined = PackedFloatMath.combine((packed shr 32).toInt(), res)
                return PackedLongValue(combined)
            }
            else -> {
                val packed = (it as PackedLongValue).value
                val res = (mapper((packed and 0xFFFFFFFFL).toInt()) as Number).toInt()
                val packedResult = IntMath.packInts(0, res)
                return LongValue(packedResult)
            }
        }
    }
}
