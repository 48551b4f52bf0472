package app.res

typealias ColorRes = org.syretec.dorsanix.R.color
