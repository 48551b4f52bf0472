/*
 * Holds the four strings of an expanded-text notification body. Equality and hashing use only
 * those strings, so two instances with the same four values match whatever the base class holds.
 * toString and hashCode also account for a large icon that is fixed at null.
 */
package app.notify

import notification.NotificationContent

class BigText : NotificationContent() {
    var title: String? = null
    var text: String? = null
    var expandedText: String? = null
    var bigText: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BigText) return false
        return title == other.title && text == other.text &&
            expandedText == other.expandedText && bigText == other.bigText
    }

    // The large icon is always null, so it only adds a factor of 31 to the hash
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = result * 31 + (text?.hashCode() ?: 0)
        result = result * 961 + (expandedText?.hashCode() ?: 0)
        result = result * 31 + (bigText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "BigText(title=$title, text=$text, largeIcon=null, expandedText=$expandedText, bigText=$bigText)"
}
