/*
 * Maps a Number to its int value halved by integer division, which truncates toward zero: 7 gives
 * 3 and -7 gives -3.
 */
package app.actions;

import kotlin.jvm.functions.Function1;

public final class HalfIntMapper implements Function1 {
    public static final HalfIntMapper INSTANCE = new HalfIntMapper();

    @Override
    public final Object invoke(Object p0) {
        return Integer.valueOf(((Number) p0).intValue() / 2);
    }
}
