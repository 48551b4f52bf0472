/*
 * Gives ColorResources a second name, ColorHelper; calls through either reach identical members.
 */
package colors

typealias ColorHelper = colors.ColorResources
