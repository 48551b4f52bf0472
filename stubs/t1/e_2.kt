// Joins androidx.core.view.ViewCompat.Api26Impl (getAutofillId)
package t1

import android.os.Build
import android.view.View
import android.view.autofill.AutofillId
import androidx.annotation.RequiresApi

object e_2 {
    @RequiresApi(Build.VERSION_CODES.O)
    @JvmStatic
    fun a(view: View): AutofillId? = view.autofillId
}
