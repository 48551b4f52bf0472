/*
 * Reads the system wall clock afresh on each access, in epoch milliseconds.
 */
package org.syretec.dorsanix.core

class TimeProvider {
    val currentTimeMillis: Long get() = System.currentTimeMillis()
}
