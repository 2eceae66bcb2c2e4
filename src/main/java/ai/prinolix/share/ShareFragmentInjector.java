/*
 * Injection entry point that BaseShareBottomSheet casts its generated component to.
 */
package ai.prinolix.share;

public interface ShareFragmentInjector {
    public void inject(ShareFragment fragment);
}
