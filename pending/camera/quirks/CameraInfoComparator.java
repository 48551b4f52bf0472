/*
 * A single Comparator whose kind selects one of three orderings for its target. Kind 0 ranks
 * surface configs by output class. Kind 1 compares through an array of key functions in turn. Any
 * other kind orders by a Scorer, highest score first.
 */
package camera.quirks;

import android.media.MediaCodec;

import androidx.camera.core.impl.g;

import capture.PreviewOutput;

import functions.Function1;

import java.util.Comparator;

import ranking.Scorer;

import shared.PackedFloatMath;

public final class CameraInfoComparator implements Comparator {
    public final int kind;
    public final Object target;

    public CameraInfoComparator(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final FlashCaptureGate gate = (FlashCaptureGate) this.target;
                final g g1 = (g) o;
                final g g2 = (g) o2;
                gate.getClass();
                // preview surfaces sort first, MediaCodec surfaces last
                final Class firstClass = g1.a.j_2;
                int second = 1;
                // The ranks are PreviewOutput 0, MediaCodec 2 and any other class 1. Preview
                // against codec gives 0 - 2 = -2.
                final int first = (firstClass == MediaCodec.class) ? 2 : ((firstClass == PreviewOutput.class) ? 0 : 1);
                final Class secondClass = g2.a.j_2;
                if (secondClass == MediaCodec.class) {
                    second = 2;
                }
                else if (secondClass == PreviewOutput.class) {
                    second = 0;
                }
                return first - second;
            }
            case 1: {
                final Function1[] array = (Function1[]) this.target;
                int result = 0;
                // The first function that tells the two apart decides the result. If every
                // function ties, or the array is empty, the result stays 0.
                for (final Function1 function1 : array) {
                    final int compared = PackedFloatMath.compareValues((Comparable) function1.invoke(o), (Comparable) function1.invoke(o2));
                    if (compared != 0) {
                        result = compared;
                        break;
                    }
                }
                return result;
            }
            default: {
                final Scorer scorer = (Scorer) this.target;
                // The operands are reversed to give descending order. Scores of 5 for o and 3 for
                // o2 return 3 - 5 = -2, so o sorts first.
                return scorer.score(o2) - scorer.score(o);
            }
        }
    }
}
