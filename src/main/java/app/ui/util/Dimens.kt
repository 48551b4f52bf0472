/*
 * Lets app.ui.util code name dimens.Dimens as Dimens; both names denote one type.
 */
package app.ui.util

typealias Dimens = dimens.Dimens
