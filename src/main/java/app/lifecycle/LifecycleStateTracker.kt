package app.lifecycle

/**
 * Written from its callers (PlayerLifecycleObserver, any type but 0): it exists nowhere in the tree.
 * Tracks whether its lifecycle is started: ON_START sets [isStarted], ON_STOP clears it, other events leave it.
 */
class LifecycleStateTracker {
    var isStarted: Boolean = false
}
