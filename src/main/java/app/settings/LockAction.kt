/*
 * Another name for the same type that SettingsIdentifier aliases, so the two are interchangeable.
 */
package app.settings

typealias LockAction = settingsdata.InspectableSettingsProperties
