package org.syretec.dorsanix.features.mainActivityPage

import L2.G_2
import LundLegaRBka0.MuhMeChoco
import LundLegaRBka0.hidden.Hidden0
import android.os.Bundle
import callback.CallbackAdapter
import helpers.ActivityHelper
import i.i_2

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
     * These lifecycle bodies come from native code bound in the companion initializer.
     */
    public external override fun onCreate(savedInstanceState: Bundle?)

    public external override fun onStart()

    public external override fun onStop()

}
