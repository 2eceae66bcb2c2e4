package ai.prinolix.enhance.ui.home

import ai.prinolix.analytics.dependencies.AnalyticsConsumer
import ai.prinolix.analytics.events.AnalyticsEvent
import ai.prinolix.cipher.CipherConfig
import ai.prinolix.cipher.CipherKeys
import ai.prinolix.cipher.ConfigDecryptor
import ai.prinolix.enhance.databinding.DialogEnhanceSummaryBinding
import ai.prinolix.enhance.models.EnhanceModel
import ai.prinolix.enhance.repositories.EnhanceRepository
import ai.prinolix.photoeditor.framework.sharedpreferences.AppPreferences
import ai.prinolix.photoeditor.framework.ui.legacy.ComposeGradientButton
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mirator.facefix.R
import android.app.Application
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = EnhanceSummaryDialogTest.HostApp::class)
class EnhanceSummaryDialogTest {

    /** The application side of Hilt that fragments ask for its context flag. */
    class HostApp : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            override fun getDisableFragmentGetContextFix() = emptySet<Boolean>()
        }
    }

    /** A host that injects the dialog as the app's fragment component does. */
    class HostActivity : FragmentActivity(), GeneratedComponentManager<Any> {
        val tracked = mutableListOf<String?>()
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_PhotoEditor_NoActionBar)
            super.onCreate(savedInstanceState)
        }
        override fun generatedComponent(): Any = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = object : FragmentComponent, SummaryDialogInjector {
                    override fun injectSummaryDialog(dialog: EnhanceSummaryDialog) {
                        dialog.preferences = AppPreferences(this@HostActivity)
                        dialog.analytics = object : AnalyticsConsumer {
                            override fun track(event: AnalyticsEvent) { tracked.add(event.name) }
                        }
                    }
                }
            }
        }
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun hintShowsOnceCloseIsTrackedAndUseFeatureHandsBackTheModel() {
        // Settings that decode the preview address to unusable text, so the previews fail to load.
        CipherKeys.decryptor = ConfigDecryptor(
            CipherConfig("AES", 128, "AES/CTR/NoPadding", "AAAAAAAAAAAAAAAAAAAAAA==", "AAAAAAAAAAAAAAAAAAAAAA==")
        )
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, HostActivity::class.java))
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val model = EnhanceRepository(context, Json { ignoreUnknownKeys = true }).getEnhanceModels()[0]
        val results = mutableListOf<EnhanceModel?>()
        activity.supportFragmentManager.setFragmentResultListener("enhanceDialogResultKey", activity) { _, result ->
            results += BundleCompat.getParcelable(result, "model", EnhanceModel::class.java)
        }
        fun open(): DialogEnhanceSummaryBinding {
            val dialog = EnhanceSummaryDialog().apply { arguments = bundleOf("model" to model) }
            dialog.showNow(activity.supportFragmentManager, "summary")
            return DataBindingUtil.getBinding(dialog.requireView())!!
        }

        val first = open()
        assertEquals(model.name, first.subtitleText.text.toString())
        assertEquals(true, first.compareContainer.showHint)
        first.imageView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("EnhanceTutorial"), activity.tracked)
        assertEquals(emptyList<EnhanceModel?>(), results)

        val second = open()
        assertFalse(second.compareContainer.showHint)
        (second.actionButton.root as ComposeGradientButton).onClick!!.onClick(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(model.name), results.map { it?.name })
        assertEquals(2, activity.tracked.size)
        assertEquals(0, activity.supportFragmentManager.fragments.count { it is EnhanceSummaryDialog })
    }
}
