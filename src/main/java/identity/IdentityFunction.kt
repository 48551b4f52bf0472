/*
 * Function value that returns the given ReferralModel unchanged.
 */
package identity

import app.viewmodel.ReferralModel

internal val IdentityFunction: (ReferralModel) -> ReferralModel = { it }
