/*
 * Aliases auth.AuthHolder into package Mc, and both names denote one type.
 */
package Mc

typealias AuthHolder = auth.AuthHolder
