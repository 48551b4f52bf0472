/*
 * Refers to app.premium.IntroPremiumPurchaseState under this package's name, and no new type is
 * made.
 */
package onboarding

typealias IntroPremiumNewState = app.premium.IntroPremiumPurchaseState
