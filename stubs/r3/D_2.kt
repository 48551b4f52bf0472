// Joins androidx.media3.extractor.TrackOutput
package r3

typealias D_2 = androidx.media3.extractor.TrackOutput
