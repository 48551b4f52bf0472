/*
 * Also names dimens.Dimens a_2, so a_2 is interchangeable with Lc.Dimens.
 */
package Lc

typealias a_2 = dimens.Dimens
