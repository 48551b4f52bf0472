/*
 * Names settingsdata.InspectableSettingsProperties LockAction, so the two are one and the same
 * type.
 */
package actions

typealias LockAction = settingsdata.InspectableSettingsProperties
