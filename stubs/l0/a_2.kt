// Joins androidx.compose.foundation.lazy.grid.GridCells.Fixed (the wallpaper picker's `columns = l0.a_2()`,
// whose count the decompiled call lost: 3, a guess, lays the nine wallpapers out 3 by 3)
package l0

import androidx.compose.foundation.lazy.grid.GridCells

class a_2(count: Int = 3) : GridCells by GridCells.Fixed(count)
