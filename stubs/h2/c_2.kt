// Joins androidx.core.os.ConfigurationCompat.Api24Impl (getLocales)
package h2

import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.annotation.RequiresApi

object c_2 {
    @RequiresApi(Build.VERSION_CODES.N)
    @JvmStatic
    fun a(configuration: Configuration): LocaleList = configuration.locales
}
