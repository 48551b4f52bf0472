/*
 * Lets code in package typography use theme.AppTypography under its own name, as one type.
 */
package typography

typealias AppTypography = theme.AppTypography
