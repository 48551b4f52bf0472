/*
 * Shows the one-time offer screen. onCreate sets OneTimeOfferContent, with this activity, as the
 * Compose content and attaches InsetsListener(23) to the root content view. It logs an analytics
 * event only when the launch extras carry an "openFrom" string.
 */
package org.syretec.dorsanix.features.onboarding.activity

import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.core.view.ViewCompat
import app.insets.InsetsListener
import app.onboarding.content.OneTimeOfferContent
import app.util2.SharedUtils
import i.i_2

class OneTimeOfferActivity : i_2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            OneTimeOfferContent(activity = this)
        }

        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(android.R.id.content)!!,
            InsetsListener(23)
        )

        intent.extras?.let {
            // If the extras or the "openFrom" key are absent, nothing is logged; a source of
            // "settings" is logged as "open_from_settings".
            it.getString("openFrom")
                ?.let { it1 ->
                    SharedUtils.logAnalyticsEvent(
                        "one_time_offer",
                        "OnboardingOneTimeOfferScreen",
                        "open_from_" + it1
                    )
                }
        }
    }
}
