// Joins androidx.media3.extractor.SeekMap
package r3

typealias x_2 = androidx.media3.extractor.SeekMap
