/*
 * Exposes dimens.Dimens as Dimens within the scaling package.
 */
package scaling

typealias Dimens = dimens.Dimens
