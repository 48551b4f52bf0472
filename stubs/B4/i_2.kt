// Stand-in for work-runtime ConstraintTracker's private TAG (a).
package B4

import androidx.work.Logger

object i_2 {
    @JvmField val a: String = Logger.tagWithPrefix("ConstraintTracker")
}
