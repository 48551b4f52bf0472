// Stand-in for Play Core review's internal logger holder (not served here): a is the logger tag.
package O6

object b_2 {
    @JvmField val a: String = "PlayCore"
}
