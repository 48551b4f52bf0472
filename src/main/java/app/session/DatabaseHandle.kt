package app.session

/** The schedule-session DAO under the name this package uses. */
typealias DatabaseHandle = org.syretec.dorsanix.data.database.scheduleSession.ScheduleSessionDao
