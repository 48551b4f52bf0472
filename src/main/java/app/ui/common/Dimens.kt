/*
 * Lets app.ui.common code name dimens.Dimens as Dimens, the same type.
 */
package app.ui.common

typealias Dimens = dimens.Dimens
