/*
 * Exposes strings.StringResources under the stringres package name.
 */
package stringres

typealias StringResources = strings.StringResources
