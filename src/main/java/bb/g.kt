package bb

/** The app's string resources under their compiled name. */
typealias g = org.syretec.dorsanix.R.string
