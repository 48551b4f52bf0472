package app.http.plugins

import app.common.AttributeKey
import app.util.LogWriter
import app.util.LoggerHolder
import app.util.named
import app.util.reflect.TypeInfo
import kotlin.reflect.typeOf

/** Key that marks a response as validated, and the logger of the default response validation. */
object ResponseValidationPlugin {

    @JvmField
    val validateMarkKey: AttributeKey<Unit>

    @JvmField
    val logger: LogWriter

    init {
        val unitClass = Unit::class
        // The type stays null when it cannot be resolved at runtime.
        val unitType = try {
            typeOf<Unit>()
        } catch (e: Throwable) {
            null
        }
        // The mark is identified by its name plus Unit type info, and the type part may be null.
        validateMarkKey = AttributeKey("ValidateMark", TypeInfo(unitClass, unitType))
        logger = LoggerHolder.provider().factory().named("io.ktor.client.plugins.DefaultResponseValidation")
    }
}
