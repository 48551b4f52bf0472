// Joins org.koin.core.KoinApplication
package gd

typealias b_2 = org.koin.core.KoinApplication
