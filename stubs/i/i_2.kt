// Joins androidx.appcompat.app.AppCompatActivity (`l(contract, callback)` = registerForActivityResult)
package i

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity

open class i_2 : AppCompatActivity() {
    fun <I, O> l(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<in O>): ActivityResultLauncher<I> =
        registerForActivityResult(contract) { callback.onActivityResult(it) }
}
