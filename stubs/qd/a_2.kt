// Joins org.koin.core.scope.Scope
package qd

typealias a_2 = org.koin.core.scope.Scope
