// Joins timber.log.Timber (the array of planted trees that Timber's forest logs through)
package Bd

import timber.log.Timber

object a_2 {
    /** The planted trees, as a snapshot taken on each read. */
    @JvmStatic
    val b: Array<Timber.Tree>
        get() = Timber.forest().toTypedArray()
}
