/*
 * Holds the state for one image-enhance screen. Saved-state keys pick the enhance type, variant
 * and source image, and LiveData chains turn them into the matching model, variant and enhanced
 * image URI. A WorkManager job reports back through ResultObserver, which sets stateFlow to DONE
 * or ERROR. ProcessingFlow and ErrorFlow read stateFlow to give plain booleans.
 */
package com.ixmebex.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ixmebex.api.EnhanceType
import com.ixmebex.models.EnhanceModel
import com.ixmebex.models.EnhanceVariant
import com.ixmebex.repositories.EnhanceRepository
import google.GoogleManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import livedata.combineWith
import network.BeautifyApiManager
import prefs.Prefs

class EnhanceViewModel(
  context: Context,
  private val state: SavedStateHandle,
  private val dispatcher: ll.a_2,
  private val repository: EnhanceRepository,
  prefs: Prefs,
  private val googleManager: GoogleManager,
  private val beautifyApiManager: BeautifyApiManager
) : ViewModel() {
  private val workManager = WorkManager.getInstance(context)

  /**
   * A missing "enhanceType" key falls back to ENHANCE.
   */
  private val typeLiveData = state.getLiveData<String>("enhanceType").map { type ->
    if (type != null) EnhanceType.parse(type) else EnhanceType.ENHANCE
  }
  /**
   * Picks the repository's first model whose parsed type equals the current type. first throws if
   * none matches, so the repository must hold a model for every type that can be requested.
   */
  val modelLiveData = typeLiveData.map {
    (repository.enhanceModels.value).first { model -> EnhanceType.parse(model.type) == it }
  }

  // The requested variant, or the model's first variant when none matches
  val variantLiveData = modelLiveData.combineWith(
    state.getLiveData<Int>("enhanceVariant"),
    { model: EnhanceModel?, variantId: Int? ->
      model?.variants?.find { variantId != null && (it.id == variantId) } ?: model?.variants?.firstOrNull()
    }
  );

  val imageUriLiveData = state.getLiveData<Uri>("imageUri")
  /**
   * Looks up the enhanced image for the current variant in the saved map. It is null until both
   * the map and the variant are present, and also when the variant has no entry.
   */
  val enhanceUriLiveData = state.getLiveData<Map<EnhanceVariant, Uri>>("enhanceUri").combineWith(
    variantLiveData,
    { map: Map<EnhanceVariant, Uri>?, variant: EnhanceVariant? -> map?.get(variant) }
  )

  /**
   * Only this class can set it, and cancelWith clears it.
   */
  var session: t4.l? = null
    private set

  var resultObserver: ResultObserver? = null

  /**
   * Assigned only when the work succeeds, before DONE is published, so read it only after
   * stateFlow reaches DONE.
   */
  lateinit var resultImageUri: Uri

  val stateFlow = MutableStateFlow(ProcessState.NOT_STARTED)

  val processingFlow = ProcessingFlow(stateFlow)
  val errorFlow = ErrorFlow(stateFlow)

  var composeState: MutableState<Any?> = mutableStateOf(null)

  private val selectedImageFlow = MutableStateFlow<Uri?>(null)

  public val sharedImageState: StateFlow<Uri?> = selectedImageFlow.asStateFlow()

  /**
   * Detaches any observer still attached, so the work LiveData no longer calls into a cleared
   * ViewModel.
   */
  override fun onCleared() {
    resultObserver?.apply { resultLiveData.removeObserver(this) }
    resultObserver = null
  }

  enum class ProcessState {
    NOT_STARTED,
    PROCESSING,
    ERROR,
    DONE;
  }

  inner class ResultObserver(val resultLiveData: LiveData<WorkInfo?>) : Observer<WorkInfo?> {
    override fun onChanged(value: WorkInfo?) {
      // A null WorkInfo is ignored. Queued, running and blocked work leaves the state unchanged.
      when(value?.state ?: return) {
        WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED -> {}
        WorkInfo.State.SUCCEEDED -> {
          // The output string under "enhanceImageBytes" is parsed as a URI, and the !! throws if
          // the worker gave none.
          val imageUri = value.outputData.getString("enhanceImageBytes")
          resultImageUri = imageUri!!.toUri()

          // resultImageUri is already set here, so anything reacting to DONE can read it.
          viewModelScope.launch(Dispatchers.Main) {
            stateFlow.value = ProcessState.DONE
          }
        }
        // Failure and cancellation both end in ERROR.
        WorkInfo.State.FAILED -> {
          cancelWith(ProcessState.ERROR)
        }
        WorkInfo.State.CANCELLED -> {
          cancelWith(ProcessState.ERROR)
        }
      }
    }

    // Stops observing and cancels all work tagged for the enhance service
    fun cancelWith(state: ProcessState) {
      // Also resets session and resultObserver, so a later run starts with nothing attached.
      stateFlow.value = state
      resultLiveData.removeObserver(this)
      session = null
      resultObserver = null
      workManager.cancelAllWorkByTag("enhanceService")
    }
  }

  /**
   * Emits true only while the state is PROCESSING. NOT_STARTED, ERROR and DONE all map to false.
   */
  class ProcessingFlow(private val source: Flow<ProcessState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
      source.collect(ProcessingCollector(collector))
    }

    private class ProcessingCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<ProcessState> {
      override suspend fun emit(value: ProcessState) {
        downstream.emit(value == ProcessState.PROCESSING)
      }
    }
  }

  /**
   * Emits true only for ERROR, so a later change to DONE or NOT_STARTED clears the flag.
   */
  class ErrorFlow(private val source: Flow<ProcessState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
      source.collect(ErrorCollector(collector))
    }

    private class ErrorCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<ProcessState> {
      override suspend fun emit(value: ProcessState) {
        downstream.emit(value == ProcessState.ERROR)
      }
    }
  }
}
