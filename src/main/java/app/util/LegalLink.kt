/*
 * Lets app.util code name app.links.LegalLink as LegalLink; same type under both.
 */
package app.util

typealias LegalLink = app.links.LegalLink
