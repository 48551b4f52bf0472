/*
 * Also names theme.AppTypography f_2, so f_2 and Gc.AppTypography are interchangeable.
 */
package Gc

typealias f_2 = theme.AppTypography
