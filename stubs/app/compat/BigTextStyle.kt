// Joins androidx.core.app.NotificationCompat.BigTextStyle (its big text written as a field)
package app.compat

import androidx.core.app.NotificationCompat

/** NotificationCompat.BigTextStyle whose big text is set through the [bigText] property. */
class BigTextStyle : NotificationCompat.BigTextStyle() {

    var bigText: CharSequence? = null
        set(value) {
            field = value
            super.bigText(value)
        }
}
