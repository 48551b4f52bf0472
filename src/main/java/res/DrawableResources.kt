/*
 * Lets code in res refer to the app's drawable resource IDs.
 */
package res

typealias DrawableResources = org.syretec.dorsanix.R.drawable
