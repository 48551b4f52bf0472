// Joins androidx.media3.extractor.ExtractorInput
package r3

typealias n_2 = androidx.media3.extractor.ExtractorInput
