/*
 * Gives modifiers.ModifierUtils the name BorderUtils in app.util; both names denote one type.
 */
package app.util

typealias BorderUtils = modifiers.ModifierUtils
