// Joins org.koin.core.logger.Level
package ld

typealias a_2 = org.koin.core.logger.Level
