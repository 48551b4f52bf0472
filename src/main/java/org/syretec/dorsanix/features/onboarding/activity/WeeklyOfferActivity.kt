package org.syretec.dorsanix.features.onboarding.activity

import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.core.view.ViewCompat
import app.context.AppContext
import app.insets.InsetsListener
import app.onboarding.content.WeeklyOfferPage
import app.util2.SharedUtils
import i.i_2

class WeeklyOfferActivity : i_2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The block window's weekly-offer button sets the flag that "Get Premium" sets; here the
        // offer has shown, so a later opening of the app shows Home, not the premium page.
        AppContext.offerClicked = false
        // WeeklyOfferContent waits in pending/ on its view model; WeeklyOfferPage draws the same page
        setContent {
            WeeklyOfferPage(activity = this)
        }
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(android.R.id.content)!!,
            InsetsListener(23)
        )

        // Logs under the same "one_time_offer" category as OneTimeOfferActivity; only the screen
        // name differs.
        intent.extras?.let {
            it.getString("openFrom")
                ?.let { it1 ->
                    SharedUtils.logAnalyticsEvent(
                        "one_time_offer",
                        "WeeklyOfferActivity",
                        "open_from_" + it1
                    )
                }
        }
    }
}
