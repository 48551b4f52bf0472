// Joins androidx.lifecycle.ViewModelStoreOwner
package androidx.lifecycle

typealias a0_2 = ViewModelStoreOwner
