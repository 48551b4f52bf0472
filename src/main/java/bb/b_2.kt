package bb

/** The app's drawable resources under their compiled name. */
typealias b_2 = org.syretec.dorsanix.R.drawable
