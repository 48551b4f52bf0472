/*
 * Value describing how a notification header looks, with optional header text.
 */
package app.notify

data class HeaderStyle(
    val icon: Int,
    val color: Int,
    val headerText: CharSequence?,
    val showTimestamp: Boolean
)
