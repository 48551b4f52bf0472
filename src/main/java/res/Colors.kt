/*
 * A second name in res for the app's colour resource IDs.
 */
package res

typealias Colors = org.syretec.dorsanix.R.color
