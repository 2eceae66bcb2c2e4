/*
 * Loads the albums once, on an IO coroutine started in init, and publishes them as a Resource.
 * selectedAlbum and images are both derived from that single LiveData, so replacing the album list
 * is all it takes to switch albums. Photo picks and camera results travel as one-shot Events that
 * the fragment turns into the preview. isPremium follows the purchase store and treats anything
 * other than true as false.
 */
package ai.prinolix.photoeditor.gallery.ui

import ai.prinolix.gallery.data.models.Media
import ai.prinolix.gallery.data.repository.MediaRepository
import ai.prinolix.photoeditor.framework.models.Resource
import ai.prinolix.photoeditor.framework.models.getDataOrNull
import ai.prinolix.photoeditor.framework.utils.Event
import ai.prinolix.photoeditor.gallery.models.Album
import ai.prinolix.photoeditor.gallery.repositories.AlbumRepository
import ai.prinolix.photoeditor.gallery.ui.listeners.BaseListener
import ai.prinolix.photoeditor.gallery.ui.models.AlbumUiModel
import ai.prinolix.premium.preferences.PurchasePreferences
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Albums of the device's photos (the recent ones first), the photos of the selected album, and the
 * photo the user picked from the grid or took with the camera. The item bindings call
 * [onItemClick]; the album rows rewrite [mutableAlbums] and raise [albumSelected].
 */
class GalleryViewModel(
    private val galleryRepository: MediaRepository,
    private val albumRepository: AlbumRepository,
    purchasePreferences: PurchasePreferences,
) : ViewModel(), BaseListener {

    /**
     * Starts as Loading, so observers see a state before the IO load posts its result.
     */
    @JvmField
    val mutableAlbums = MutableLiveData<Resource<List<AlbumUiModel>>>(Resource.Loading())

    /**
     * The same object as mutableAlbums, exposed read-only. A write to mutableAlbums reaches every
     * observer of albums and of the values derived from it.
     */
    @JvmField
    val albums: LiveData<Resource<List<AlbumUiModel>>> = mutableAlbums

    /** The album whose row is selected; null until the albums are loaded. */
    @JvmField
    val selectedAlbum: LiveData<Album?> =
        albums.map { resource -> resource.getDataOrNull()?.firstOrNull { it.isSelected }?.album }

    /** Photos of the selected album, newest first. */
    @JvmField
    val images: LiveData<List<Media>?> = selectedAlbum.map { it?.mediaList }

    /** Raised by an album row, so the fragment closes the album list. */
    @JvmField
    internal val albumSelected = MutableLiveData<Event<Boolean>>()

    /** A photo the camera saved at the fragment's capture uri. */
    @JvmField
    internal val cameraImage = MutableLiveData<Event<Uri>>()

    /** A photo picked from the grid. */
    internal val selectedImage = MutableLiveData<Event<Uri>>()

    /**
     * A stored null and a stored false both read as not premium.
     */
    val isPremium: LiveData<Boolean> =
        purchasePreferences.preferenceStore.flow().map { it == true }.asLiveData()

    init {
        // Loading the albums reads the device's media, so it runs on the IO dispatcher and is
        // cancelled with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            val result = try {
                // The first album, the recent photos, starts selected.
                Resource.Valid(albumRepository.loadAlbums().mapIndexed { i, album -> AlbumUiModel(album, i == 0) })
            } catch (e: SecurityException) {
                // Missing media permission surfaces as a SecurityException and becomes Invalid;
                // any other exception is not caught here.
                Resource.Invalid<List<AlbumUiModel>>()
            }
            // postValue rather than value, because this runs off the main thread.
            mutableAlbums.postValue(result)
        }
    }

    fun onItemClick(item: Media?) {
        // A null item is ignored; otherwise the item's content uri is wrapped as a one-shot event.
        if (item != null) selectedImage.value = Event(item.contentUri)
    }
}
