// Stand-in for the Branch deep-link and attribution SDK (not served here): one instance per app.
package io.branch.referral

import android.content.Context

class Branch private constructor(val context: Context) {
    companion object {
        private var instance: Branch? = null

        @JvmStatic
        fun getAutoInstance(context: Context): Branch =
            instance ?: Branch(context.applicationContext).also { instance = it }
    }
}
