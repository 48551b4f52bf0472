// Joins androidx.lifecycle.LifecycleObserver
package androidx.lifecycle

typealias s_2 = LifecycleObserver
