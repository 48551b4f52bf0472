/*
 * Lets colorres code name colors.ColorResources as ColorResources; both denote one type.
 */
package colorres

typealias ColorResources = colors.ColorResources
