// Joins androidx.activity.result.ActivityResultCallback (`e` = onActivityResult)
package f

import androidx.activity.result.ActivityResultCallback

interface a_2 : ActivityResultCallback<Any?> {
    fun e(result: Any?)

    override fun onActivityResult(result: Any?) = e(result)
}
