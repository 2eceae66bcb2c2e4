/*
 * Interface that the fragment component is cast to so it can inject a PreviewFragment.
 */
package ai.prinolix.share.preview;

public interface FragmentInjector {
  void injectPreviewFragment();
}
