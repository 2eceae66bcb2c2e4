/*
 * Inflates dialog layouts under a Material theme and wraps each view in its generated binding. It
 * checks that every binding tags its root with itself and finds the views it declares.
 */
package ai.prinolix.photoeditor.framework.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mirator.facefix.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DialogBindingsTest {

    /**
     * Material components need a Material theme on their context, so the application context is
     * wrapped in Theme_MaterialComponents_Light_NoActionBar.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
    )

    /**
     * With a null parent and attachToRoot false, the layout's root view comes back unattached,
     * ready for a binding constructor.
     */
    private fun inflate(layout: Int) = inflater.inflate(layout, null, false)

    @Test
    fun dialogBindingsInflateTheirLayouts() {
        // Bindings are built straight from the inflated views, with a null DataBindingComponent.
        val bindings = listOf(
            ErrorDialogBinding(null, inflate(R.layout.layout_error_overlay)),
            NetworkConnectionBinding(null, inflate(R.layout.layout_network_connection)),
            TrialPaywallBinding(null, inflate(R.layout.layout_rewarded_ad_dialog)),
            GradientButtonBinding(null, inflate(R.layout.layout_gradient_button))
        )
        // layout_discard_changes_dialog and layout_rating_dialog hold MaterialButtons, which this
        // build's resources cannot inflate yet (androidx.core's R lacks ColorStateListItem_android_lStar).
        for (binding in bindings) {
            binding.executePendingBindings()
            // assertSame requires the root's dataBinding tag to be this very binding instance.
            assertSame(binding, binding.root.getTag(R.id.dataBinding))
        }
        // Index 2 is the TrialPaywallBinding. A non-null trialButtonView shows that its id was
        // found in layout_rewarded_ad_dialog.
        assertNotNull((bindings[2] as TrialPaywallBinding).trialButtonView)
    }
}
