/*
 * Runnable that logs an EnhanceTutorialEvent with the dialog model's title, then dismisses the
 * dialog.
 */
package ai.prinolix.enhance.ui.home;

import ai.prinolix.analytics.dependencies.AnalyticsConsumer;
import ai.prinolix.analytics.events.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;

public final class EnhanceSummaryCloseTask implements Runnable {
    public final EnhanceSummaryDialog dialog;

    public EnhanceSummaryCloseTask(EnhanceSummaryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        EnhanceSummaryDialog dialog = this.dialog;
        // A null dialog fails here before any field is read.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        AnalyticsConsumer analyticsConsumer = dialog.analytics;
        // An unset analytics field throws the Kotlin uninitialized-property exception, so the
        // dialog is neither tracked nor dismissed.
        if (analyticsConsumer != null) {
            analyticsConsumer.track(new AnalyticsEvent.EnhanceTutorialEvent(dialog.getModel().getTitle()));
            dialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }
}
