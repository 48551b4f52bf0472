// Joins org.koin.core.component.KoinComponent
package hd

typealias a_2 = org.koin.core.component.KoinComponent
