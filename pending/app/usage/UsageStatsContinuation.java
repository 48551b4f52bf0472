/*
 * Resumption state for AppUsageCollector.reportUsage. On resume it stores the incoming result,
 * then sets the top bit of label. It then calls reportUsage again with null arguments and false,
 * passing itself as the continuation.
 */
package app.usage;

import continuations.ContinuationImpl;

public final class UsageStatsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppUsageCollector collector;

    public UsageStatsContinuation(AppUsageCollector appUsageCollector, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.collector = appUsageCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever reportUsage returns is passed straight back to the coroutine machinery as this
        // step's outcome.
        return this.collector.reportUsage(null, null, null, null, false, this);
    }
}
