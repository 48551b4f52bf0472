/*
 * Lets this theme package use theme.AppTypography under the same name, so both refer to one
 * typography.
 */
package app.buddy.ui.theme

typealias AppTypography = theme.AppTypography
