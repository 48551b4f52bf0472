/*
 * Points schedule.ServiceLocator at the Room-backed schedule-session repository.
 */
package schedule

typealias ServiceLocator = repository.ServiceLocator
