// Joins androidx.compose.foundation.pager.DefaultPagerNestedScrollConnection
package n0

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/** DefaultPagerNestedScrollConnection(state, orientation); the library class is file-private, so it is reached by reflection. */
class a_2(state: PagerState, orientation: Orientation) : NestedScrollConnection by create(state, orientation) {
    private companion object {
        fun create(state: PagerState, orientation: Orientation): NestedScrollConnection {
            val cls = Class.forName("androidx.compose.foundation.pager.DefaultPagerNestedScrollConnection")
            val ctor = cls.getDeclaredConstructor(PagerState::class.java, Orientation::class.java)
            ctor.isAccessible = true
            // a_2 forwards calls to this instance but is not itself of the library class.
            return ctor.newInstance(state, orientation) as NestedScrollConnection
        }
    }
}
