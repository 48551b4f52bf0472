package app.core

/**
 * The fifth single of the app's Koin module (AppInitializers' default branch): the schedule-session
 * repository that ScheduleSessionViewModel and DependencyProvider resolve from Koin.
 */
typealias AppComponent = repository.ServiceLocator
