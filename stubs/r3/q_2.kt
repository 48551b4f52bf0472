// Joins androidx.media3.extractor.SeekMap.Unseekable
package r3

typealias q_2 = androidx.media3.extractor.SeekMap.Unseekable
