/*
 * Lets code in app.landing use landing.LandingPageState by that name.
 */
package app.landing

typealias LandingPageState = landing.LandingPageState
