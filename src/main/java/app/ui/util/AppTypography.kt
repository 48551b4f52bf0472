/*
 * Lets code in app.ui.util use theme.AppTypography under its own package.
 */
package app.ui.util

typealias AppTypography = theme.AppTypography
