/*
 * An alias of StringResources, whose lookups follow the composition's locale.
 */
package strings

typealias StringHelper = strings.StringResources
