package app.ui.common

/**
 * Set just before MainActivity is started again from the block overlay's customize button, so the
 * new MainActivity can tell it was relaunched on purpose.
 */
@JvmField
var mainRelaunchRequested = false
