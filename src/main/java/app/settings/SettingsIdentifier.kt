/*
 * Another name for the same type that LockAction aliases, so the two are interchangeable.
 */
package app.settings

typealias SettingsIdentifier = settingsdata.InspectableSettingsProperties
