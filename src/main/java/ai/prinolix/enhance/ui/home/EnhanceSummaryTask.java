/*
 * Runnable chosen by kind. For kind 0 it logs a Tutorial feature-selection event for the dialog's
 * model, hands the model back as a fragment result and dismisses the dialog.
 */
package ai.prinolix.enhance.ui.home;

import ai.prinolix.analytics.dependencies.AnalyticsConsumer;
import ai.prinolix.analytics.events.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind selects the action. 0 treats target as an EnhanceSummaryDialog.
 */
public final class EnhanceSummaryTask implements Runnable {
    public final int kind;
    public final Object target;

    public EnhanceSummaryTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any kind other than 0 matches no case, and run does nothing.
        switch (kind) {
            case 0: {
                EnhanceSummaryDialog dialog = (EnhanceSummaryDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                AnalyticsConsumer analyticsConsumer = dialog.analytics;
                if (analyticsConsumer != null) {
                    analyticsConsumer.track(new AnalyticsEvent.EnhanceFeatureSelectionEvent("Tutorial", dialog.getModel().getTitle()));
                    // The result uses key "enhanceDialogResultKey" with the model stored under
                    // "model", so a listener for that key gets the model; it is set before dismiss
                    // is called.
                    androidx.fragment.app.FragmentKt.setFragmentResult(dialog, "enhanceDialogResultKey", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair<>("model", dialog.getModel())}));
                    dialog.dismiss();
                    return;
                }
                // With analytics unset this throws, so no event, no result and no dismiss happen.
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
        }
    }
}
