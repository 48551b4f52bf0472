/*
 * Builds, once at class load, a table indexed by BlockType ordinal: APP maps to 1, WEBSITE to 2,
 * and every other constant keeps 0.
 */
package app.blocker;

import app.blocktype.BlockType;

// Maps BlockType ordinals to switch case indices.
public abstract class BlockTypeSwitchMap {
    public static final int[] $SwitchMap$app$blocktype$BlockType;

    static {
        // Sized from values().length, so every ordinal present at runtime is a valid index.
        int[] iArr = new int[BlockType.values().length];
        // A NoSuchFieldError is caught, so a constant missing at runtime leaves its entry 0 and
        // the rest of the table is still built.
        try {
            iArr[BlockType.APP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[BlockType.WEBSITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$blocktype$BlockType = iArr;
    }
}
