/*
 * Lets code in app.logging reach the single app.log.LoggerHolder object.
 */
package app.logging

typealias LoggerHolder = app.log.LoggerHolder
