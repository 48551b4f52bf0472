/*
 * Gives uc.PluginKeys the name BuddyType inside the app.strict package.
 */
package app.strict

typealias BuddyType = uc.PluginKeys
