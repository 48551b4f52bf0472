/*
 * The app's colour resource IDs, named ColorIds in the resources package.
 */
package resources

typealias ColorIds = org.syretec.dorsanix.R.color
