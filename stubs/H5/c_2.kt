// Stand-in for firebase datatransport LogEventDropped.Reason (not served here).
package H5

enum class c_2(val number: Int) {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5),
    SERVER_ERROR(6),
}
