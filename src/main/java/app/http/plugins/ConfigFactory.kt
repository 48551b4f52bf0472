package app.http.plugins

// Constructor reference that creates a default [TimeoutConfig].
object ConfigFactory : Function0<TimeoutConfig> {
    /**
     * Each call builds a new TimeoutConfig, so callers never share one instance.
     */
    override fun invoke() = TimeoutConfig()
}
