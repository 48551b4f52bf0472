/*
 * Makes auth.AuthHolder usable from app.firebase code under the same name.
 */
package app.firebase

typealias AuthHolder = auth.AuthHolder
