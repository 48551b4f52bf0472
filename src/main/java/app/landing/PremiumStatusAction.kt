/*
 * Lets code in app.landing use landing.PremiumStatusAction by that name.
 */
package app.landing

typealias PremiumStatusAction = landing.PremiumStatusAction
