/*
 * The app's drawable resource IDs, named DrawableIds in the resources package.
 */
package resources

typealias DrawableIds = org.syretec.dorsanix.R.drawable
