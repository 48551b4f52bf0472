/*
 * Lets code in app.ui use dimens.Dimens under the same name.
 */
package app.ui

typealias Dimens = dimens.Dimens
