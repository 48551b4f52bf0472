/*
 * Another name for StringResources, the composition-aware string lookup object.
 */
package strings

typealias ResourceReader = strings.StringResources
