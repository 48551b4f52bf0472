/*
 * Failure result that carries the integrity error code and a message.
 */
package integrity

data class TokenError(val errorCode: Int, val errorMessage: String) : TokenResult() {
    override fun toString(): String = "Error(errorCode=$errorCode, errorMessage=$errorMessage)"
}
