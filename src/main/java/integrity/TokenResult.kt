/*
 * Declares an empty sealed base type, so a when over its subclasses can be exhaustive.
 */
package integrity

sealed class TokenResult
