package analytics

import org.json.JSONObject
import timber.log.Timber

/**
 * The analytics user profile. The analytics tracker library is not part of this build, so, like
 * the events of [app.util2.SharedUtils.logAnalyticsEvent], profile calls go to the app log (Timber,
 * tag "Analytics"); only the names of the profile properties are logged, never their values.
 */
object AnalyticsProfile {
    /** The user the following profile updates belong to (null until [f] is called). */
    @Volatile
    var distinctId: String? = null
        private set

    /** Identify: later profile updates belong to user [id]. */
    fun f(id: String?) {
        distinctId = id
        Timber.tag("Analytics").d("identify")
    }

    /** The profile ("people") part: [People.r] sets properties on the identified user. */
    @JvmField
    val f: People = People()

    class People {
        /** Sets [properties] on the identified user's profile. */
        fun r(properties: JSONObject) {
            val names = properties.keys().asSequence().joinToString(",")
            Timber.tag("Analytics").d("profile set {%s} (identified: %s)", names, distinctId != null)
        }
    }
}
