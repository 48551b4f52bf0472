/*
 * Makes the app's generated R class available as resources.R.
 */
package resources

typealias R = org.syretec.dorsanix.R
