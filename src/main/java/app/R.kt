/*
 * Makes the app's generated resource class reachable in package app under the short name R.
 */
package app

typealias R = org.syretec.dorsanix.R
