// Joins androidx.recyclerview.widget.RecyclerView.LayoutManager (getPosition became static H, getChildCount v)
package h4

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class G_2 : RecyclerView.LayoutManager() {
    fun v(): Int = childCount

    companion object {
        @JvmStatic
        fun H(view: View): Int = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
    }
}
