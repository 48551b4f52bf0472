/*
 * Gives app.homepage.state.HomePageState a second name, homepage.HomePageState; both are one type.
 */
package homepage

typealias HomePageState = app.homepage.state.HomePageState
