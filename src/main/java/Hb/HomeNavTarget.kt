/*
 * Aliases navigation.HomeNavTarget into package Hb, and values pass between both names freely.
 */
package Hb

typealias HomeNavTarget = navigation.HomeNavTarget
