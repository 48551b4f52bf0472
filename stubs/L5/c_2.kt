// Stand-in for firebase datatransport ClientHealthMetricsStore (not served here).
package L5

interface c_2
