/*
 * Aliases dimens.Dimens as Lc.Dimens, and the alias adds nothing beyond the name.
 */
package Lc

typealias Dimens = dimens.Dimens
