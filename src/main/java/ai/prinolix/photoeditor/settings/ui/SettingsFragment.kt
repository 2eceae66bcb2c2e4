/*
 * Builds its view in Compose: a ComposeView whose content is SettingsContent wrapped in the app
 * theme.
 */
package ai.prinolix.photoeditor.settings.ui

import ai.prinolix.photoeditor.framework.ui.theming.ThemeWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

/**
 * The settings screen. Its Hilt base injects no fields (SettingsFragmentInjector); SettingsContent
 * reads [viewModel] and takes the compose view for insets and navigation.
 */
class SettingsFragment : HiltBaseFragment() {

    /**
     * Scoped to the fragment, so it survives view recreation and SettingsContent keeps reading the
     * same instance.
     */
    val viewModel: SettingsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Built once for each view, outside the composition, so recomposition does not build
            // it again.
            val content = SettingsContent(this@SettingsFragment, this)
            setContent { ThemeWrapper(content) }
        }
}
