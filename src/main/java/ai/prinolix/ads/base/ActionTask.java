/*
 * Defers one call inside a Runnable by holding three untyped slots and casting them according to
 * type when it runs. For type 0, each slot is null-checked in turn, and then the function in the
 * first slot is called with the other two slots as arguments. For any other type, the TraceMetric
 * is wrapped in a fresh PerfMetric builder, which is passed with the third slot to e on the first
 * slot.
 */
package ai.prinolix.ads.base;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.perf.v1.TraceMetric;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

/**
 * Runs one of two deferred tasks, selected by {@code type}: 0 invokes an action on an activity,
 * any other value logs a trace metric.
 */
public final class ActionTask implements Runnable {
    /**
     * Decides how run() casts the slots. A slot whose type does not match the chosen branch fails
     * with ClassCastException only when run() is called, not at construction.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionTask(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        if (type == 0) {
            Function2 action = (Function2) this.first;
            Object target = this.second;
            Activity activity = (Activity) this.third;
            // The checks run in order, so a null slot stops the task before the action is invoked.
            Intrinsics.checkNotNullParameter(action, "$action");
            Intrinsics.checkNotNullParameter(target, "$this_apply");
            Intrinsics.checkNotNullParameter(activity, "$activity");
            action.invoke(target, activity);
        } else {
            com.google.firebase.perf.transport.h manager = (com.google.firebase.perf.transport.h) this.first;
            TraceMetric traceMetric = (TraceMetric) this.second;
            com.google.firebase.perf.v1.b state = (com.google.firebase.perf.v1.b) this.third;
            com.google.firebase.perf.logging.a logger = com.google.firebase.perf.transport.h.r;
            Objects.requireNonNull(manager);
            PerfMetric.Builder builder = PerfMetric.newBuilder();
            // Gives the builder its own mutable message before the trace metric is written
            // directly into builder.instance.
            builder.copyOnWrite();
            ((PerfMetric) builder.instance).setTraceMetric(traceMetric);
            manager.e(builder, state);
        }
    }
}
