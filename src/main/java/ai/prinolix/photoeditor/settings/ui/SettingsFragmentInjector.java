/*
 * Declares the argument-free injection call that HiltBaseFragment makes once on attach.
 */
package ai.prinolix.photoeditor.settings.ui;

public interface SettingsFragmentInjector {
    void injectSettingsFragment();
}
