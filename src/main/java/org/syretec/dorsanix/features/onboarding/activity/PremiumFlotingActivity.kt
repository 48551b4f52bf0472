package org.syretec.dorsanix.features.onboarding.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.core.view.ViewCompat
import app.insets.InsetsListener
import app.onboarding.args.PremiumArgs
import app.onboarding.content.PremiumFloatingContent
import i.i_2

class PremiumFlotingActivity : i_2() {

    override fun onCreate(innerArgs: Bundle?) {
        super.onCreate(innerArgs)

        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(android.R.id.content)!!,
            InsetsListener(23)
        )

        // The launch extras back PremiumArgs only while its values are read (PremiumArgs is the
        // bundle spec itself; its renamed base class exists nowhere)
        val args = PremiumArgs
        val launchIntent: Intent = intent
        try {
            args.b(true)
            // Missing extras become an empty Bundle, so PremiumArgs never reads from null.
            args.a(launchIntent.extras ?: Bundle())
            // Source is read inside the try, while the extras are still attached; the composable
            // keeps this value.
            val source = PremiumArgs.source

            setContent {
                PremiumFloatingContent(source)
            }
        } finally {
            // The finally block detaches the extras even if setContent throws.
            args.a(null)
            args.b(false)
        }
    }
}
