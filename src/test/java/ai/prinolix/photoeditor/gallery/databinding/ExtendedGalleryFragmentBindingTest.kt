/*
 * Builds a GalleryViewModel on a fake media store and waits for its album load. It then inflates
 * extended_gallery_fragment and wires it through the generated binding to check the album title,
 * the grid's photos, the item listener and the back button. The load is awaited before binding, so
 * the first values the binding sees are the loaded ones. A second test binds an album row that has
 * no album set.
 */
package ai.prinolix.photoeditor.gallery.databinding

import ai.prinolix.gallery.data.repository.FakeMediaStore
import ai.prinolix.gallery.data.repository.MediaStoreRepository
import ai.prinolix.payments.BillingConnection
import ai.prinolix.payments.implementation.VyroPaymentClient
import ai.prinolix.photoeditor.framework.models.Resource
import ai.prinolix.photoeditor.gallery.factories.MediaRequest
import ai.prinolix.photoeditor.gallery.repositories.AlbumRepository
import ai.prinolix.photoeditor.gallery.ui.GalleryViewModel
import ai.prinolix.photoeditor.gallery.ui.adapters.MediaAdapter
import ai.prinolix.photoeditor.gallery.ui.listeners.ActionListener
import ai.prinolix.premium.preferences.PurchasePreferences
import ai.prinolix.premium.preferences.PurchaseValidator
import android.content.Context
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mirator.facefix.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ExtendedGalleryFragmentBindingTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun gridShowsTheSelectedAlbumsPhotosUnderItsName() {
        FakeMediaStore.install()
        FakeMediaStore.add(context, "a.jpg", "Camera", "image/jpeg", modified = 100)
        FakeMediaStore.add(context, "b.jpg", "Screenshots", "image/jpeg", modified = 300)
        // A local factory: the view model and the AlbumRepository each get their own repository
        // over the same fake store.
        fun repository() = MediaStoreRepository(context, MediaRequest(99999, 59))
        // A purchase-preferences chain built from real objects on the test context, as
        // GalleryViewModel's constructor requires.
        val preferences = PurchasePreferences(context, PurchaseValidator(context, VyroPaymentClient(BillingConnection(context))))
        val viewModel = GalleryViewModel(repository(), AlbumRepository(repository()), preferences)
        // An observer keeps images active so that its value is produced.
        viewModel.images.observeForever { }
        // Idles the main looper up to 100 times, 20 ms apart, stopping as soon as albums has left
        // Loading.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.albums.value !is Resource.Loading) break
            Thread.sleep(20)
        }

        var commits = 0
        var backs = 0
        // The app theme supplies the themed attributes the layout uses.
        val view = LayoutInflater.from(ContextThemeWrapper(context, R.style.Theme_PhotoEditor_NoActionBar))
            .inflate(R.layout.extended_gallery_fragment, null)
        // Every input is set before executePendingBindings, so the single pass binds them all.
        val binding = ExtendedGalleryFragmentBindingImpl(null, view).apply {
            setViewModel(viewModel)
            setItemListener(object : ActionListener { override fun onAction() { commits++ } })
            setOnBackClick { backs++ }
            executePendingBindings()
        }

        // After loading, the selected album is Recents, and the action button shows its name.
        assertEquals("Recents", binding.actionButton.text.toString())
        // b.jpg (modified 300) comes before a.jpg (modified 100): newest first, across both
        // albums.
        assertEquals(listOf("b.jpg", "a.jpg"), (binding.recyclerView.adapter as MediaAdapter).currentList.map { it.name })
        // Binding alone calls the item listener once; no view was clicked.
        assertEquals(1, commits)
        binding.backButton.performClick()
        assertEquals(1, backs)
    }

    @Test
    fun albumRowBindsBeforeItsAlbumIsSet() {
        val view = LayoutInflater.from(ContextThemeWrapper(context, R.style.Theme_PhotoEditor_NoActionBar))
            .inflate(R.layout.item_gallery_album, null)
        // No album is ever set, so the row binds with an empty album.
        val binding = ItemAlbumBindingImpl(null, view).apply { executePendingBindings() }
        // A row without an album shows a count of "0".
        assertEquals("0", binding.count.text.toString())
    }
}
