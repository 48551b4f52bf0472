package app.buddy.ui

/**
 * The step of the QR buddy setup, in the order the setup dialog shows them (the compiled step
 * switch picks the step by ordinal; each step's forward action moves to the next constant).
 *
 * Inferred: only INITIAL, GENERATED and DOWNLOADED are named in the decompiled tree; the first
 * constant (the instructions step, before the camera check) and the order come from the step
 * switch, whose ordinal may have hidden a WhenMappings table.
 */
enum class SetupStatus {
    /** The instructions, before the camera check. */
    INSTRUCTIONS,

    /** The camera was granted: the "Generate QR buddy" step. */
    INITIAL,

    /** A code is to be generated: the purchase card with the plans and prices. */
    GENERATED,

    /** Paid and stored: the QR image with its download, then the confirm. */
    DOWNLOADED,
}
