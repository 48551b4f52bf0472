package config

import org.syretec.dorsanix.core.BuildConfig

/** Build-wide settings. */
object AppConfig {
    /** True in a development (debug) build; such builds sell from the development offering. */
    @JvmStatic
    fun isDevelopment(): Boolean = BuildConfig.DEBUG
}
