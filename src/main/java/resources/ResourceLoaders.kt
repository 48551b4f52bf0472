/*
 * Names painters.PainterResources as ResourceLoaders within the resources package.
 */
package resources

typealias ResourceLoaders = painters.PainterResources
