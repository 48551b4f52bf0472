@file:JvmName("GridPointMoves")

package app.blocker.ui

// The pattern board's move tests, moved out of the pending AbstractStreamDecoder grab-bag (its
// companion's isDiagonalMove/isKnightMove/midpointIfDiagonal/midpointIfKnight now call these).
// DragNodeAction calls them as extensions on the last selected point.

/** True only for neighbouring cells one row and one column apart. */
fun GridPoint.isDiagonalNeighbor(to: GridPoint): Boolean {
    val rowDistance = Math.abs(row - to.row)
    val colDistance = Math.abs(column - to.column)
    return rowDistance == 1 && colDistance == 1
}

/**
 * True for a jump of exactly two cells along a row, a column or a diagonal. Examples are (0,0) to
 * (0,2), (0,0) to (2,0) and (0,0) to (2,2). There is always exactly one cell in between.
 */
fun GridPoint.isKnightMove(to: GridPoint): Boolean {
    val rowDistance = Math.abs(row - to.row)
    val colDistance = Math.abs(column - to.column)
    return rowDistance == 0 && colDistance == 2 || colDistance == 0 && rowDistance == 2 || rowDistance == 2 && colDistance == 2
}

/** Returns null for anything that is not a one-step diagonal move. */
fun GridPoint.midpointIfDiagonal(to: GridPoint): GridPoint? {
    if (!isDiagonalNeighbor(to)) {
        return null
    }
    val row = (row + to.row) / 2
    val col = (column + to.column) / 2
    return GridPoint(row, col)
}

/**
 * For every move [isKnightMove] accepts, both coordinates differ by 0 or 2, so halving the sum
 * lands on the skipped cell. (0,0) to (2,2) gives (1,1), and (2,0) to (2,2) gives (2,1).
 */
fun GridPoint.midpointIfKnight(to: GridPoint): GridPoint? {
    if (!isKnightMove(to)) {
        return null
    }
    val row = (row + to.row) / 2
    val col = (column + to.column) / 2
    return GridPoint(row, col)
}
