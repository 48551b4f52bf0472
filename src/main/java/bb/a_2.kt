package bb

/** The app's colour resources under their compiled name. */
typealias a_2 = org.syretec.dorsanix.R.color
