/*
 * Makes painters.PainterResources available under the same name in resources.
 */
package resources

typealias PainterResources = painters.PainterResources
