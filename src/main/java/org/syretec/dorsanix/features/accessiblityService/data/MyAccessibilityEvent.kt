package org.syretec.dorsanix.features.accessiblityService.data

import androidx.annotation.Keep

/**
 * Plain copy of the fields of an accessibility event.
 */
@Keep
data class MyAccessibilityEvent(
    val eventType: Int = 0,
    val contentChangeTypes: Int = 0,
    val packageName: String = "",
    val className: String = "",
    val text: String = "",
    val contentDescription: String = ""
)
