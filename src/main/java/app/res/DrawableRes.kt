package app.res

typealias DrawableRes = org.syretec.dorsanix.R.drawable
