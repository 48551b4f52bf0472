/*
 * Names painters.PainterResources as DbUtil within the res package.
 */
package res

typealias DbUtil = painters.PainterResources
