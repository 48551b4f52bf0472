/*
 * Wraps a String as a key whose equality ignores case. The hash folds lowercased chars as h*31+c,
 * so "Ab" and "aB" both give 97*31+98 = 3105.
 */
package app.common

class CaseInsensitiveKey(val content: String) {
    val hash: Int

    init {
        var result = 0

        content.forEach {
            result *= 31
            result += it.lowercaseChar().code
        }

        this.hash = result

    }

    override fun equals(other: Any?) = if (other is CaseInsensitiveKey) {
        other.content.equals(this.content, true)

    } else false

    override fun hashCode() = this.hash

    override fun toString() = this.content

}
