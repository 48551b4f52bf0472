/*
 * Holds the app Context, and reading APP_CONTEXT before something assigns it throws.
 */
package org.syretec.dorsanix.core

import android.content.Context

object INSTANCE {
    lateinit var APP_CONTEXT: Context
}
