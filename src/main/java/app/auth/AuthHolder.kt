/*
 * Makes auth.AuthHolder available under app.auth as a type alias.
 */
package app.auth

typealias AuthHolder = auth.AuthHolder
