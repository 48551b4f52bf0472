/*
 * Lets app.ui.dimens code name dimens.Dimens as Dimens, the same type.
 */
package app.ui.dimens

typealias Dimens = dimens.Dimens
