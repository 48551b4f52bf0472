/*
 * Aliases org.syretec.dorsanix.data.database.core.DatabaseProvider into package D4 under the same
 * name.
 */
package D4

typealias DatabaseProvider = org.syretec.dorsanix.data.database.core.DatabaseProvider
