/*
 * Resumption state for AppUsageCollector.collectUsageInfos. On resume it stores the incoming
 * result, then sets the top bit of label. It then calls collectUsageInfos again with zero
 * arguments, passing itself as the continuation.
 */
package app.usage;

import continuations.ContinuationImpl;

public final class TotalsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppUsageCollector collector;

    public TotalsContinuation(AppUsageCollector appUsageCollector, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.collector = appUsageCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks label on each resume while keeping its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.collector.collectUsageInfos(0L, 0L, 0, this);
    }
}
