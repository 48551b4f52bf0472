/*
 * An alias of StringResources, for callers that resolve string IDs during composition.
 */
package strings

typealias StringResolver = strings.StringResources
