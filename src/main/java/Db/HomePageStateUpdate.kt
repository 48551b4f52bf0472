/*
 * Gives the generic HomePageStateUpdate a second name in Db; the type parameter S passes straight
 * through.
 */
package Db

typealias HomePageStateUpdate<S> = app.homepage.state.HomePageStateUpdate<S>
