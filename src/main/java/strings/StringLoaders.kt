/*
 * An alias of StringResources; each lookup goes through Compose's stringResource.
 */
package strings

typealias StringLoaders = strings.StringResources
