/*
 * Represents isShowRatingDialog of MainActivityPageState as a property reference, so it can be
 * passed where a one-receiver property is expected.
 */
package app.ui.premium

import app.mainactivity.actions.MainActivityPageState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property for isShowRatingDialog in MainActivityPageState.
 */
class ShowRatingDialogProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {
    companion object {
        @JvmField
        val INSTANCE = ShowRatingDialogProperty(
            MainActivityPageState::class.java,
            "isShowRatingDialog",
            "isShowRatingDialog()Z",
            0
        )
    }
    /**
     * The boolean is read from the receiver on every call, not stored.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as MainActivityPageState).isShowRatingDialog
    }
}
