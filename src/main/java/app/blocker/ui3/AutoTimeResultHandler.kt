/*
 * Reacts to a result handed back by a launcher. For kind 0 it ignores the result's contents and
 * re-reads the global automatic-time setting, then either shows an error message or runs the
 * callback. For other kinds it casts the result to Boolean and runs the callback only on true.
 */
package app.blocker.ui3

import android.provider.Settings
import androidx.activity.result.ActivityResult
import app.res.StringResources
import app.util.MessageHelper
import app.util2.AppContext

class AutoTimeResultHandler(
    private val kind:           Int,
    private val callback:       () -> Unit
)
:   (Any?) -> Unit
{
    
    override fun invoke(
        result: Any?
    ) {
        
        when (kind) {
            
            // Activity result: only the auto-time setting is checked afterwards
            0 -> {
                
                // The cast throws ClassCastException if kind 0 receives anything other than an
                // ActivityResult; the result code itself is never consulted.
                result as ActivityResult
                
                // Reads AUTO_TIME with a default of 0, so a missing setting counts as off; any
                // nonzero value counts as on and runs the callback.
                if (
                    Settings.Global.getInt(
                        
                        AppContext.get().contentResolver,
                        Settings.Global.AUTO_TIME,
                        0
                    )
                    == 0
                ) {
                    
                    MessageHelper.showMessage(
                        StringResources.something_went_wrong_try_again
                    )
                } else {
                    
                    callback()
                    
                }
            }
            
            // Boolean result: continue only when it is true
            else -> if (result as Boolean) {
                
                // Reached only for true. False is dropped with no message, unlike kind 0. A null
                // or non-Boolean result throws at the cast.
                callback()
                
            }
        }
        
    }
}
