/*
 * Gives app.ui.common code the name AppTypography for theme.AppTypography, the same type.
 */
package app.ui.common

typealias AppTypography = theme.AppTypography
