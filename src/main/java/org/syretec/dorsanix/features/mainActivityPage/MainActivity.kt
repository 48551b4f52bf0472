package org.syretec.dorsanix.features.mainActivityPage

import L2.G_2
import LundLegaRBka0.MuhMeChoco
import LundLegaRBka0.hidden.Hidden0
import android.content.Intent
import app.blocker.ui.VerificationManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import com.airbnb.mvrx.Mavericks
import callback.CallbackAdapter
import helpers.ActivityHelper
import app.billing.PremiumSource
import app.context.AppContext
import app.ui.common.mainRelaunchRequested
import landing.customBlockSettingsShown
import v4.PremiumNavigator
import i.i_2
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.onboarding.onboardingnew.OnboardingActivity
import patternlock.PATTERN_MODE_OPEN

class MainActivity : i_2() {

    companion object {
        @JvmField
        var startupFlag: Boolean = false

        init {
            // Binds the native implementations of this activity's methods
            MuhMeChoco.registerNativesForClass(1, MainActivity::class.java)
            Hidden0.special_clinit_1_40(MainActivity::class.java)
        }
    }

    val resultLauncher = l(
        G_2(3),
        CallbackAdapter(this, 4)
    )

    /**
     * Must be assigned before first read, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var helper: ActivityHelper

    /**
     * The native code bound in the companion initializer can't be had; these are the shortest
     * bodies that create the real classes and show the landing page.
     * Until onboarding is complete it opens OnboardingActivity instead and closes (new, guessed:
     * nothing else read IS_ONBOARDING_COMPLETE). Each opening that shows the landing page counts
     * once in MAIN_ACTIVITY_OPEN_COUNT before the content is made (its view model reads the count;
     * MyAccessibilityService takes one off when it relaunches this activity).
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!AppSharedPrefs.IS_ONBOARDING_COMPLETE) {
            startActivity(Intent(this, OnboardingActivity::class.java))
            finish()
            return
        }
        Mavericks.initialize(this)
        helper = ActivityHelper(this)
        if (Build.VERSION.SDK_INT >= 33) resultLauncher.launch("android.permission.POST_NOTIFICATIONS")
        // A re-creation (rotation) is not a new opening.
        if (savedInstanceState == null) AppSharedPrefs.MAIN_ACTIVITY_OPEN_COUNT++
        setContent { LandingScreen() }
        // The block window's buttons reopen this activity with a flag set: "Customise block window"
        // (DispatchSupplier 25) shows the custom block window's settings, "Get Premium"
        // (OfferClickListener 0) opens the premium page.
        customBlockSettingsShown.value = mainRelaunchRequested.also { mainRelaunchRequested = false }
        if (AppContext.offerClicked) {
            AppContext.offerClicked = false
            PremiumNavigator.startPremiumActivity(this, PremiumSource.FROM_FLOATING)
        }
    }

    /**
     * With the pattern lock on, the app opens under the pattern screen in its enter mode (new,
     * guessed: the native body is lost and nothing else asks for the stored pattern).
     */
    public override fun onStart() {
        super.onStart()
        if (AppSharedPrefs.IS_PATTERN_LOCK_ENABLED && AppSharedPrefs.PATTERN_LOCK_PASSWORD.isNotEmpty() &&
            VerificationManager.cooldownState.value != true
        ) VerificationManager.startCooldown(PATTERN_MODE_OPEN, null)
    }

    public override fun onStop() {
        super.onStop()
    }

}
