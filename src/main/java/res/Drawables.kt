/*
 * A second name in res for the app's drawable resource IDs.
 */
package res

typealias Drawables = org.syretec.dorsanix.R.drawable
