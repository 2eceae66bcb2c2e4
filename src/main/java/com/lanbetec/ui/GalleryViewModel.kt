/*
 * Keeps gallery groups wrapped in a Resource and tracks which single media item is selected.
 * selectMedia rebuilds every group with updated selection flags, publishes them through
 * mutableGroups and then updates selectedMediaState. Both sources feed selectedMediaLive, which
 * pairs the current groups resource with the selected media for observers.
 */
package com.lanbetec.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import extensions.combineLatest
import google.GoogleManager
import groups.Group
import impl.DefaultAppServices
import model.Media
import repository.GalleryRepository
import resource.Resource
import services.AppServices
import util.dataOrNull

class GalleryViewModel(
    val repository: GalleryRepository, val googleManager: GoogleManager
) : ViewModel() {
    val appServices: AppServices = DefaultAppServices
    private val mutableGroups = MutableLiveData<Resource<List<Group>>>()
    val groups: LiveData<Resource<List<Group>>> = mutableGroups
    val groupsLive = Transformations.map(groups) {
        it
    } as MediatorLiveData<Resource<List<Group>>>
    private val selectedMediaState = MutableLiveData<Media?>()
    val selectedMediaLive = combineLatest(groupsLive, selectedMediaState) { resource, media ->
        resource to media
    }

    var errorState = mutableStateOf<Throwable?>(null)

    /**
     * Does nothing until groups hold a value. In the selected group, media match only when uri,
     * name and id all agree; all other media are deselected, and so is the already selected one.
     */
    fun selectMedia(selectedMedia: Media) {
        groups.value?.dataOrNull()?.let { currentGroups ->
            val updatedGroups = currentGroups.map { group ->
                if (group.isSelected) {
                    group.copy(
                        album = group.album.copy(mediaList = group.album.mediaList.map { media ->
                            if (selectedMedia != selectedMediaState.value && media.uri == selectedMedia.uri && media.name == selectedMedia.name && media.id == selectedMedia.id) {
                                media.copy(isSelected = true)
                            } else media.copy(isSelected = false)
                        }.toList())
                    )
                } else {
                    group.copy(
                        album = group.album.copy(mediaList = group.album.mediaList.map { media ->
                            media.copy(isSelected = false)
                        }.toList())
                    )
                }
            }
            // The non-null assertion holds because this block only runs once groups has a value.
            // Loading and Error keep their kind, so the rebuilt list reaches observers only in
            // Success.
            mutableGroups.value = when (val current = groups.value!!) {
                is Resource.Loading -> Resource.Loading
                is Resource.Success -> Resource.Success(updatedGroups)
                is Resource.Error -> Resource.Error(current.error)
            }

            // Selecting the already selected media clears the selection.
            selectedMediaState.value = if (selectedMedia == selectedMediaState.value) null else selectedMedia
        }

    }
}
