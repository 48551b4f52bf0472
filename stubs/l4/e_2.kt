// Joins androidx.savedstate.SavedStateRegistryOwner
package l4

import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

typealias e_2 = SavedStateRegistryOwner

fun SavedStateRegistryOwner.g(): SavedStateRegistry = savedStateRegistry
