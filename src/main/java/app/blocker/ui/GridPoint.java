/*
 * Immutable row and column pair used as a value key; two instances are equal when both row and
 * column match.
 */
package app.blocker.ui;

public final class GridPoint {
    public final int column;
    public final int row;

    public GridPoint(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GridPoint)) {
            return false;
        }
        GridPoint other = (GridPoint) o;
        if (this.row != other.row) {
            return false;
        }
        return this.column == other.column;
    }

    public int hashCode() {
        // Row times 31 plus column: row 1, column 2 gives 33, and so does row 0, column 33, though
        // the two points are not equal.
        return (this.row * 31) + this.column;
    }

    public String toString() {
        // Joins the two numbers with no separator, so row 1, column 2 prints as "12".
        return "" + this.row + this.column;
    }
}
