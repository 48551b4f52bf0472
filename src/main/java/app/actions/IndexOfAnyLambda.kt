package app.actions

import androidx.compose.runtime.Composer
import app.focus.FocusUtils

/**
 * Dispatches on mode. Modes 0–3 take p0 as a Composer, render items and return Unit (2 and 3 refuse: see below). Any other
 * mode takes p0 as text and p1 as a start offset and returns a (position, length) Pair or null.
 */
class IndexOfAnyLambda : Function2<Any?, Any?, Any?> {
    private val mode: Int
    private val items: List<*>

    constructor(key: Int, mode: Int, items: List<*>) {
        this.mode = mode
        this.items = items
    }

    /**
     * Without a mode, this constructor selects the search branch (mode 4).
     */
    constructor(items: List<*>) {
        this.mode = 4
        this.items = items
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (this.mode) {
            0 -> {
                val composer = p0 as Composer
                FocusUtils.showSelectedApps(items, composer, E0.d_2.a0(433))
            }

            1 -> {
                val composer = p0 as Composer
                FocusUtils.showSelectedApps(items, composer, E0.d_2.a0(433))
            }

            // Modes 2 and 3 restart ComposeListUi.showList(items, composer, flags) and
            // AppUtils.showAppList(items, composer, flags): neither exists in the tree (the second
            // would be in the pending AppUtils grab-bag) and nothing tells what they list.
            2, 3 -> throw IllegalArgumentException("IndexOfAnyLambda mode $mode: its list exists nowhere")

            else -> {
                // Ищет первое вхождение любой из строк начиная с позиции begin;
                // возвращает пару (индекс, длина найденной строки) или null
                val charSequence = p0 as CharSequence
                val begin = p1 as Int
                @Suppress("UNCHECKED_CAST")
                val list = items as Collection<String>

                var bestIndex = -1
                var bestTag: String? = null

                if (list.size == 1) {
                    val tag = list.single()
                    val idx = charSequence.indexOf(tag, startIndex = begin, ignoreCase = false)
                    if (idx >= 0) {
                        bestIndex = idx
                        bestTag = tag
                    }
                } else {
                    // A negative begin is clamped to 0 in the multi-tag search.
                    val start = if (begin < 0) 0 else begin
                    val end = charSequence.length
                    // The range includes end, so an empty tag can match at the text length. For
                    // "a<b>c" with tags ["<b>", "c"] from 0, a match at 1 gives (1, 3).
                    for (i in start..end) {
                        var matched = false
                        var matchTag: String? = null
                        // Tags are tried in collection order, and the first one that matches at a
                        // position wins, even if a longer tag also matches there.
                        for (tag in list) {
                            if (charSequence.regionMatches(
                                    thisOffset = i,
                                    other = tag,
                                    otherOffset = 0,
                                    length = tag.length,
                                    ignoreCase = false
                                )
                            ) {
                                matched = true
                                matchTag = tag
                                break
                            }
                        }
                        if (matched) {
                            bestIndex = i
                            bestTag = matchTag
                            break
                        }
                    }
                }

                // The result is null when nothing matches, including an empty tag collection.
                val result = if (bestTag != null) Pair(bestIndex, bestTag.length) else null
                return result
            }
        }
        return Unit
    }
}
