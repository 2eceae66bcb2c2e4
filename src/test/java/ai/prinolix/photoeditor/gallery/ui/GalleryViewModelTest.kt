/*
 * Loads GalleryViewModel over rows in the fake media store and checks three things: how it groups
 * photos into albums, how it filters images by the selected album, and which photo a tapped
 * thumbnail picks. loadedViewModel builds the view model, keeps images observed and pumps the main
 * looper until albums has left Loading. FakeMediaStore.install and the rows must therefore come
 * before it is called.
 */
package ai.prinolix.photoeditor.gallery.ui

import ai.prinolix.gallery.data.repository.FakeMediaStore
import ai.prinolix.gallery.data.repository.MediaStoreRepository
import ai.prinolix.payments.BillingConnection
import ai.prinolix.payments.implementation.VyroPaymentClient
import ai.prinolix.photoeditor.framework.models.Resource
import ai.prinolix.photoeditor.framework.models.getDataOrNull
import ai.prinolix.photoeditor.gallery.factories.MediaRequest
import ai.prinolix.photoeditor.gallery.repositories.AlbumRepository
import ai.prinolix.premium.preferences.PurchasePreferences
import ai.prinolix.premium.preferences.PurchaseValidator
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import ai.prinolix.photoeditor.gallery.databinding.ItemThumbnailBindingImpl
import android.view.LayoutInflater
import com.mirator.facefix.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class GalleryViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The view model as ViewModelComponentImpl builds it, once its IO load has been delivered. */
    private fun loadedViewModel(): GalleryViewModel {
        // Each repository is a separate instance over the same fake store.
        fun repository() = MediaStoreRepository(context, MediaRequest(99999, 59))
        val preferences = PurchasePreferences(context, PurchaseValidator(context, VyroPaymentClient(BillingConnection(context))))
        val viewModel = GalleryViewModel(repository(), AlbumRepository(repository()), preferences)
        // Without an active observer, images would not be produced.
        viewModel.images.observeForever { }
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns as soon as the load has been delivered; after 100 tries, about two seconds,
            // the view model is returned anyway.
            if (viewModel.albums.value !is Resource.Loading) return viewModel
            Thread.sleep(20)
        }
        return viewModel
    }

    @Test fun recentPhotosFirstThenOneAlbumPerFolder() {
        FakeMediaStore.install()
        FakeMediaStore.add(context, "a.jpg", "Camera", "image/jpeg", modified = 100)
        FakeMediaStore.add(context, "b.jpg", "Screenshots", "image/jpeg", modified = 300)
        FakeMediaStore.add(context, "c.jpg", "Camera", "image/jpeg", modified = 200)
        val viewModel = loadedViewModel()

        val albums = viewModel.albums.value!!.getDataOrNull()!!
        // Recents comes first. Screenshots (newest photo 300) then comes before Camera (newest
        // 200), although a Camera row was inserted first.
        assertEquals(listOf("Recents", "Screenshots", "Camera"), albums.map { it.album.name })
        // At first only Recents is selected.
        assertEquals(listOf(true, false, false), albums.map { it.isSelected })
        // Recents holds every photo, newest first: 300, then 200, then 100.
        assertEquals(listOf("b.jpg", "c.jpg", "a.jpg"), viewModel.images.value!!.map { it.name })

        // An album row selects its album as ItemAlbumBindingImpl does: only its photos show.
        viewModel.mutableAlbums.value = Resource.Valid(albums.map { it.copy(isSelected = it.album.name == "Camera") })
        assertEquals("Camera", viewModel.selectedAlbum.value!!.name)
        // Only the Camera photos remain, still newest first.
        assertEquals(listOf("c.jpg", "a.jpg"), viewModel.images.value!!.map { it.name })
    }

    @Test fun tappingAThumbnailPicksItsPhoto() {
        FakeMediaStore.install()
        FakeMediaStore.add(context, "a.jpg", "Camera", "image/jpeg", modified = 100)
        val viewModel = loadedViewModel()
        val photo = viewModel.images.value!!.single()

        // The thumbnail layout is inflated with no parent and no theme wrapper.
        val view = LayoutInflater.from(context).inflate(R.layout.item_gallery_extended_media, null)
        // The view model is the binding's listener, so a click on the root view reports the bound
        // photo to it.
        ItemThumbnailBindingImpl(null, view).apply { setListener(viewModel); setItem(photo); executePendingBindings() }
        view.performClick()
        // selectedImage carries the tapped photo's contentUri.
        assertEquals(photo.contentUri, viewModel.selectedImage.value!!.getContent())
    }
}
