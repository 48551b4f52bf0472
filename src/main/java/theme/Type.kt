/*
 * Gives theme.AppTypography the second name Type; both names denote one and the same type.
 */
package theme

typealias Type = theme.AppTypography
