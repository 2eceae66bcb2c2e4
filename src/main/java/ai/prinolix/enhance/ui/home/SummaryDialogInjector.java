package ai.prinolix.enhance.ui.home;

/**
 * onAttach casts the object from generatedComponent() to this type and calls it at most once for
 * each dialog instance.
 */
public interface SummaryDialogInjector {
    void injectSummaryDialog(EnhanceSummaryDialog dialog);
}
