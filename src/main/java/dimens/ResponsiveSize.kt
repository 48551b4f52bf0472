/*
 * Lets callers use Dimens, the screen-width scaling object, under the name ResponsiveSize.
 */
package dimens

typealias ResponsiveSize = Dimens
