/*
 * Lets code in app.services use repository.ServiceLocator under the name ServiceLocator.
 */
package app.services

typealias ServiceLocator = repository.ServiceLocator
