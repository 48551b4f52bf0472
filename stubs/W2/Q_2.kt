// Joins androidx.media3.common.TrackSelectionParameters (t's argument: onTrackSelectionParametersChanged; a guess, see D_2)
package W2

typealias Q_2 = androidx.media3.common.TrackSelectionParameters
