// Joins androidx.compose.foundation.text.handwriting.StylusHandwritingKt (handwriting bounds offsets)
package androidx.compose.foundation.text.handwriting;

public final class a_2 {
    /** HandwritingBoundsVerticalOffset (a Dp, as its float value). */
    public static final float a = StylusHandwritingKt.getHandwritingBoundsVerticalOffset();

    /** HandwritingBoundsHorizontalOffset (a Dp, as its float value). */
    public static final float b = StylusHandwritingKt.getHandwritingBoundsHorizontalOffset();

    private a_2() {
    }
}
