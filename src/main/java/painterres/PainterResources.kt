/*
 * Makes painters.PainterResources usable under the painterres package name too.
 */
package painterres

typealias PainterResources = painters.PainterResources
