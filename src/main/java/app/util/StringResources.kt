/*
 * Lets app.util code name strings.StringResources as StringResources; both denote one type.
 */
package app.util

typealias StringResources = strings.StringResources
