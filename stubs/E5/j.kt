// Stand-in for firebase datatransport TransportContext (not served here): only the type is used.
package E5

abstract class j
