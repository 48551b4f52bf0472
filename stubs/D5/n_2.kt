// Stand-in for firebase datatransport BatchedLogRequest (not served here).
package D5

open class n_2
