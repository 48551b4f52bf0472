/*
 * Success result that holds the integrity token, which toString prints in full.
 */
package integrity

data class TokenSuccess(val token: String) : TokenResult() {
    override fun toString(): String = "Success(token=$token)"
}
