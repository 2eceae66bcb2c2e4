/*
 * Runnable chosen by kind. Kind 0 changes a field on the bottom sheet behavior of an
 * EnhanceSummaryDialog. Any other kind treats target as a Context and runs a ContextTask on a new
 * executor.
 */
package ai.prinolix.enhance.ui.home;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SummaryBehaviorTask implements Runnable {
    public final int kind;
    public final Object target;

    public SummaryBehaviorTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                EnhanceSummaryDialog dialog = (EnhanceSummaryDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                com.google.android.material.bottomsheet.d dialog2 = dialog.getBottomSheetDialog();
                BottomSheetBehavior behavior = null;
                // A missing dialog or a missing behavior skips the update without throwing.
                if (dialog2 != null) {
                    behavior = dialog2.i();
                }
                if (behavior != null) {
                    behavior.I = true;
                }

                break;
            }
            default: {
                // A target that is not a Context throws ClassCastException here.
                Context context = (Context) target;
                // With no core threads, at most one thread and an unbounded queue, tasks run one
                // at a time. A new executor is built on every run.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>()).execute(new ContextTask(context, 1));
            }
            break;
        }
    }
}
