package familyfilter

import android.content.Context
import xc.AppScopeHolder

/** The family filter: the DNS-filtering VPN service. */
object FamilyFilter {
    /**
     * Starts the VPN filter service (or makes a running one reload its lists). The service itself
     * stops again when FAMILY_FILTER is off; without the VPN permission no interface is set up.
     */
    @JvmStatic
    fun enable(context: Context) = AppScopeHolder.start(context)
}
