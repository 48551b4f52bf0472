package app.res

typealias Drawable = org.syretec.dorsanix.R.drawable
