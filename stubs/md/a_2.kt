// Joins org.koin.core.module.Module
package md

typealias a_2 = org.koin.core.module.Module
