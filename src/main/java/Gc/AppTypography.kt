/*
 * Aliases theme.AppTypography as Gc.AppTypography, and both names denote one type.
 */
package Gc

typealias AppTypography = theme.AppTypography
