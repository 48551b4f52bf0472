/*
 * Makes the app's generated R class available as res.R.
 */
package res

typealias R = org.syretec.dorsanix.R
