/*
 * Aliases theme.AppColors as Gc.AppColors, adding no new type or behaviour.
 */
package Gc

typealias AppColors = theme.AppColors
