/*
 * Lets code in res refer to the app's string resource IDs.
 */
package res

typealias StringResources = org.syretec.dorsanix.R.string
