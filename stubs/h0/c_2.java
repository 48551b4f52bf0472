// Joins the pager's SnapLayoutInfoProvider (gestures.snapping.PagerSnapLayoutInfoProviderKt.SnapLayoutInfoProvider)
package h0;

import androidx.compose.foundation.gestures.snapping.PagerSnapLayoutInfoProviderKt;
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider;
import androidx.compose.foundation.pager.PagerSnapDistance;
import androidx.compose.foundation.pager.PagerState;
import kotlin.jvm.functions.Function3;

public final class c_2 implements SnapLayoutInfoProvider {
    private final SnapLayoutInfoProvider provider;

    /** SnapLayoutInfoProvider(pagerState, pagerSnapDistance, calculateFinalSnappingBound). */
    @SuppressWarnings("unchecked")
    public c_2(PagerState state, Function3<?, ?, ?, ?> calculateFinalSnappingBound, PagerSnapDistance pagerSnapDistance) {
        provider = PagerSnapLayoutInfoProviderKt.SnapLayoutInfoProvider(state, pagerSnapDistance,
                (Function3<? super Float, ? super Float, ? super Float, Float>) calculateFinalSnappingBound);
    }

    @Override
    public float calculateApproachOffset(float velocity, float decayOffset) {
        return provider.calculateApproachOffset(velocity, decayOffset);
    }

    @Override
    public float calculateSnapOffset(float velocity) {
        return provider.calculateSnapOffset(velocity);
    }
}
