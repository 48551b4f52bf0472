/*
 * Lets code in app.measurement use dimens.Dimens by this name.
 */
package app.measurement

typealias Dimens = dimens.Dimens
