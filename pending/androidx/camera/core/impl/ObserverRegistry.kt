/*
 * Keeps observers of one shared value, each wrapped with its executor, and can instead hold the
 * inputs of an element comparison, depending on which constructor built it. In the registry form,
 * every wrapper is stored both in a map keyed by its observer, used to find and replace it, and in
 * a copy-on-write set. Adds and removes change both collections under one lock. A newly added
 * wrapper is told to update only after that lock is released.
 */
package androidx.camera.core.impl

import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import layout.NodeChain
import modifier.ModifierElement
import modifier.ModifierNode
import platform.Settings
import platform.SettingsHolder
import vector.ElementVector

/**
 * Holds either an observer registry (lock, wrapper map, wrapper set, state)
 * or, through the first constructor, the state of an element diff
 * (offset plus an old and a new element vector) in the same fields.
 */
class ObserverRegistry : Observable {

    var lock: Any

    var mWrappers: Any

    val mObservers: Any

    var state: Any

    var version: Int

    var hasChanged: Boolean

    constructor(
        chain: NodeChain,
        node: ModifierNode,
        offset: Int,
        oldItems: ElementVector,
        newItems: ElementVector,
        attachOnInsert: Boolean
    ) {
        // In this form the fields hold the chain, node, offset and both vectors, so the observer
        // methods, which cast these fields to the registry collections, fail with a
        // ClassCastException on such an instance.
        this.mObservers = chain
        this.lock = node
        this.version = offset
        this.state = oldItems
        this.mWrappers = newItems
        this.hasChanged = attachOnInsert
    }

    constructor(stateParam: Any?) {
        lock = Object()
        version = 0
        hasChanged = false
        mWrappers = HashMap<Observer<Any>, ObserverWrapper>()
        mObservers = CopyOnWriteArraySet<ObserverWrapper>()
        // Each wrapper made later gets this same AtomicReference, so all observers read one
        // holder.
        state = AtomicReference<Any>(stateParam)
    }

    override fun removeObserver(observer: Observer<Any>) {
        synchronized(lock) {
            // Lookup is by observer equality, and an observer that was never added leaves both
            // collections unchanged.
            val wrapper = (mWrappers as HashMap<Observer<Any>, ObserverWrapper>).remove(observer)
            if (wrapper != null) {
                wrapper.mActive.set(false)
                (mObservers as CopyOnWriteArraySet<ObserverWrapper>).remove(wrapper)
            }
        }
    }

    // Two elements match when they are equal or of the same class.
    fun areSameType(i: Int, i2: Int): Boolean {
        val oldItems = state as ElementVector
        val offset = version
        // Both indices are shifted by the same offset: with offset 2, i of 0 reads old slot 2 and
        // i2 of 1 reads new slot 3.
        val value = oldItems.content[i + offset] as ModifierElement?
        val other = (mWrappers as ElementVector).content[offset + i2] as ModifierElement?
        val settings: Settings = SettingsHolder.current
        return value == other || value!!.javaClass == other!!.javaClass
    }

    override fun addObserver(executor: Executor, observer: Observer<Any>) {
        val observerWrapper: ObserverWrapper
        synchronized(lock) {
            // Adding an observer that is already present replaces its old wrapper, so each
            // observer has at most one wrapper.
            val remove = (mWrappers as HashMap<Observer<Any>, ObserverWrapper>).remove(observer)
            if (remove != null) {
                remove.mActive.set(false)
                (mObservers as CopyOnWriteArraySet<ObserverWrapper>).remove(remove)
            }
            observerWrapper =
                ObserverWrapper(state as AtomicReference<Any>, executor, observer)
            (mWrappers as HashMap<Observer<Any>, ObserverWrapper>).put(observer, observerWrapper)
            (mObservers as CopyOnWriteArraySet<ObserverWrapper>).add(observerWrapper)
        }
        // This runs outside the synchronized block, so the first update with argument 0 does not
        // hold the lock.
        observerWrapper.update(0)
    }
}
