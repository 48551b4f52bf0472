/*
 * Lets app.util code name theme.AppTypography as AppTypography; both names denote one type.
 */
package app.util

typealias AppTypography = theme.AppTypography
