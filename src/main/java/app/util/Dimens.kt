/*
 * Lets app.util code name dimens.Dimens as Dimens; both names denote one type.
 */
package app.util

typealias Dimens = dimens.Dimens
