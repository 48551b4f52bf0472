/*
 * Lets app.util code name theme.AppColors as AppColors; both names denote one type.
 */
package app.util

typealias AppColors = theme.AppColors
