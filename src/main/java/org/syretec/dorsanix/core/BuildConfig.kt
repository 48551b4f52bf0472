/*
 * Fixes DEBUG as a compile-time false, so every check of it takes the non-debug path.
 */
package org.syretec.dorsanix.core

object BuildConfig {
    const val DEBUG = false
}
