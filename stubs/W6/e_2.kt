// Joins com.google.common.util.concurrent.ListenableFuture
package W6

typealias e_2 = com.google.common.util.concurrent.ListenableFuture<*>
