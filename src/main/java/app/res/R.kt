package app.res

typealias R = org.syretec.dorsanix.R
