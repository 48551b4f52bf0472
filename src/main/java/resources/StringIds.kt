/*
 * The app's string resource IDs, named StringIds in the resources package.
 */
package resources

typealias StringIds = org.syretec.dorsanix.R.string
