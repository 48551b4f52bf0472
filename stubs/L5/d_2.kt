// Stand-in for firebase datatransport EventStore (not served here).
package L5

interface d_2
