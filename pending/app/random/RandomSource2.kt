/*
 * Gives the base class a java.util.Random that is created lazily, separately on each thread.
 */
package app.random

import java.util.Random

class RandomSource2 : JavaRandomBase() {

    // One Random instance per thread
    val randomCache: ThreadLocal<Random> = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override fun getRandom(): Random {
        return randomCache.get()
    }
}
