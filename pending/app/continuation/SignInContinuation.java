/*
 * Keeps the suspended state of a PluginKeys.load call, with the request and client held across the
 * suspension. On resume, invokeSuspend stores the value, flags the label and calls load again with
 * this frame.
 */
package app.continuation;

import app.semaphore.SemaphoreLock;

import coroutines.ContinuationImpl;

public final class SignInContinuation extends ContinuationImpl {
    public int label;
    public Object request;
    public Object result;
    public SemaphoreLock client;
    public final PluginKeys owner;

    public SignInContinuation(PluginKeys pluginKeys, ContinuationImpl completion) {
        super(completion);
        this.owner = pluginKeys;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the label so the resumed call continues from its saved state
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
