// Joins androidx.lifecycle.LifecycleOwner
package androidx.lifecycle

typealias t_2 = LifecycleOwner
