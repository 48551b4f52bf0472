/*
 * Lets code in this package name uc.PluginKeys as BuddyType; both names are the same type.
 */
package app.buddy

typealias BuddyType = uc.PluginKeys
