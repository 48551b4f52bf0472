/*
 * MainScreen is HomeNavTarget under a second name, so both share the same seven constants.
 */
package navigation

typealias MainScreen = HomeNavTarget
