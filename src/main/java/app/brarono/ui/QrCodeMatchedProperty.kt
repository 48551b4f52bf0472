package app.brarono.ui

import app.fenrotro.FenroTroState

/**
 * This is an unbound property reference. Call it with a FenroTroState to read isQrCodeMatched.
 */
internal val qrCodeMatchedProperty = FenroTroState::isQrCodeMatched
