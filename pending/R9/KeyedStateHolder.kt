package R9

import Q7.BlockerConfigSync
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class KeyedStateHolder {
    @Volatile
    private var current: Any? = emptyMap<BlockerConfigSync, Any?>()

    /**
     * Reads from the map held in current; a key with no entry, which is every key while the map is
     * empty, yields null.
     */
    fun get(key: BlockerConfigSync): Any? = (current as Map<*, *>)[key]

    companion object {
        init {
            // Updater bound to the volatile "current" field; the instance itself is not kept
            AtomicReferenceFieldUpdater.newUpdater(KeyedStateHolder::class.java, Any::class.java, "current")
        }
    }
}
