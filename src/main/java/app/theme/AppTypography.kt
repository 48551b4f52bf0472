/*
 * Lets code in app.theme use theme.AppTypography under the same name.
 */
package app.theme

typealias AppTypography = theme.AppTypography
