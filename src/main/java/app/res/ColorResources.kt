package app.res

typealias ColorResources = org.syretec.dorsanix.R.color
