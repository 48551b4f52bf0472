/*
 * Lets code in app.ui.theme use theme.AppTypography under its own package.
 */
package app.ui.theme

typealias AppTypography = theme.AppTypography
