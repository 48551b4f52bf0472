/*
 * A second name in res for the app's string resource IDs.
 */
package res

typealias Strings = org.syretec.dorsanix.R.string
