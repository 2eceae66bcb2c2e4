/*
 * Implements every TrackingEventSink method as an immediate return of Unit.INSTANCE, so a caller
 * suspending on any of them resumes at once and no event is recorded or sent. Returning Unit
 * rather than the suspension marker signals completion without suspending, and the continuations
 * are never used.
 */
package com.draratix.android.sdk.om;

import com.draratix.android.sdk.tracking.TrackingEventSink;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoOpOmTracker implements TrackingEventSink {
    /**
     * Like every method here, this ignores its continuation and keeps no state, so one instance
     * behaves the same across any number of calls.
     */
    @Override
    public final Object a(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object b(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object c(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object d(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object e(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    /**
     * The offset is ignored too, so any value, including a negative one, gives the same result.
     */
    @Override
    public final Object f(long offset, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object g(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object h(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object i(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object j(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object k(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object l(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object m(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object n(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object o(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
