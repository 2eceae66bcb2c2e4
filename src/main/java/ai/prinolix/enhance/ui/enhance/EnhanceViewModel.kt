/*
 * Holds the enhance screen's state and runs the enhance job through WorkManager. The model name,
 * variant id and both uris live in the SavedStateHandle, and LiveData views derive the current
 * model and variant from them. startEnhance reads the same keys, queues a one-off worker with the
 * input uri, type key and JSON-encoded variant, and watches its WorkInfo. ResultObserver turns the
 * final state into an enhanceUri entry and a DONE or ERROR processingState. The processing, error
 * and premium flags are derived flows for the UI.
 */
package ai.prinolix.enhance.ui.enhance

import ai.prinolix.enhance.api.EnhanceType
import ai.prinolix.enhance.models.EnhanceModel
import ai.prinolix.enhance.models.EnhanceVariant
import ai.prinolix.enhance.repositories.EnhanceRepository
import ai.prinolix.enhance.services.EnhanceWorker
import ai.prinolix.photoeditor.framework.utils.LiveDataCombiner
import ai.prinolix.premium.preferences.PurchasePreferences
import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * View model of the enhance screen. The saved state holds "enhanceType" (a model name),
 * "enhanceVariant" (a variant id), "imageUri" (the scaled input file) and "enhanceUri" (the result).
 */
class EnhanceViewModel internal constructor(
  context: Context,
  val savedState: SavedStateHandle,
  private val json: Json,
  internal val modelRepository: EnhanceRepository,
  purchasePreferences: PurchasePreferences
) : ViewModel() {
  val workManager = WorkManager.getInstance(context)

  /**
   * A missing "enhanceType" entry falls back to ENHANCE.
   */
  private val typeLiveData = savedState.getLiveData<String>("enhanceType").map { type ->
    if (type != null) EnhanceType.parse(type) else EnhanceType.ENHANCE
  }
  /**
   * first throws if no model in the repository parses to the selected type.
   */
  val modelLiveData = typeLiveData.map {
    // Repeats the repository lookup on each type change. E.g. a saved name "Colorise" selects the
    // model whose name parses to COLORISE.
    modelRepository.getEnhanceModels().first { model -> EnhanceType.parse(model.name) == it }
  }

  // The requested variant, or the model's first variant when none matches
  val variantLiveData = LiveDataCombiner.combine(
    modelLiveData,
    savedState.getLiveData<Int>("enhanceVariant"),
    ::variantOf
  )

  /**
   * Uri is Parcelable, so both entries survive process recreation in the saved state.
   */
  val imageUriLiveData = savedState.getLiveData<Uri>("imageUri")
  val enhanceUriLiveData = savedState.getLiveData<Uri>("enhanceUri")

  var workRequest: OneTimeWorkRequest? = null
    private set

  var resultObserver: ResultObserver? = null

  /**
   * Stays NOT_STARTED until startEnhance sets PROCESSING. ResultObserver later moves it to DONE or
   * ERROR.
   */
  val processingState = MutableStateFlow(LoadState.NOT_STARTED)

  /** True only while PROCESSING. */
  val processingFlow: Flow<Boolean> = processingState.map { it == LoadState.PROCESSING }

  /** True only for ERROR. */
  val errorFlow: Flow<Boolean> = processingState.map { it == LoadState.ERROR }

  /** The gallery uri of the last save, null while the current result is unsaved. */
  val savedUri = MutableStateFlow<Uri?>(null)

  /**
   * Eager sharing, seeded with currentValue, makes value correct from the first read. Null and
   * false both count as not premium.
   */
  val isPremium: StateFlow<Boolean> = purchasePreferences.preferenceStore.flow()
    .map { it == true }
    .stateIn(viewModelScope, SharingStarted.Eagerly, purchasePreferences.preferenceStore.currentValue == true)

  /**
   * E.g. with variants of ids 3 and 7: id 7 gives 7, while id 9 or null gives 3. A null model, or
   * one without variants, gives null.
   */
  private fun variantOf(model: EnhanceModel?, variantId: Int?): EnhanceVariant? =
    model?.variants?.find { variantId != null && (it.id == variantId) } ?: model?.variants?.firstOrNull()

  /** Makes [model] and [variant] the current choice; the result of the previous one is kept. */
  fun selectModel(model: EnhanceModel, variant: EnhanceVariant?) {
    // Writing these keys pushes new values into typeLiveData and, through it, into the model and
    // variant LiveData.
    savedState["enhanceType"] = model.name
    savedState["enhanceVariant"] = variant?.id
  }

  /**
   * Queues an [EnhanceWorker] for the current input, model and variant and observes its outcome.
   * An earlier request is no longer observed.
   */
  fun startEnhance() {
    // Reads savedState directly, since the mapped LiveData only stay current while something
    // observes them.
    val type = EnhanceType.parse(savedState.get<String>("enhanceType") ?: EnhanceType.ENHANCE.key)
    val model = modelRepository.getEnhanceModels().first { EnhanceType.parse(it.name) == type }
    val variant = variantOf(model, savedState.get<Int>("enhanceVariant"))
    // Detaches the previous observer before its reference is replaced, so results of an older
    // request no longer reach this view model.
    resultObserver?.apply { resultLiveData.removeObserver(this) }
    // The tag lets cancelWith stop every enhance job at once. The variant travels as JSON text, or
    // as null when the model has none.
    val request = OneTimeWorkRequestBuilder<EnhanceWorker>()
      .setInputData(
        workDataOf(
          "imageUri" to savedState.get<Uri>("imageUri").toString(),
          "enhanceType" to type.key,
          "enhanceVariant" to variant?.let { json.encodeToString(it) }
        )
      )
      .addTag("enhanceService")
      .build()
    workRequest = request
    // Set before the job is queued, so processingFlow is true before any WorkInfo reaches the
    // observer.
    processingState.value = LoadState.PROCESSING
    workManager.enqueue(request)
    val liveData = workManager.getWorkInfoByIdLiveData(request.id)
    // observeForever has no lifecycle and must run on the main thread. The observer stays until
    // startEnhance, cancelWith or onCleared removes it.
    resultObserver = ResultObserver(liveData).also { liveData.observeForever(it) }
  }

  override fun onCleared() {
    // ResultObserver is an inner class and holds this ViewModel, so it is detached here.
    resultObserver?.apply { resultLiveData.removeObserver(this) }
    resultObserver = null
  }

  /**
   * Typical path: NOT_STARTED, then PROCESSING, then DONE or ERROR. A new startEnhance returns to
   * PROCESSING.
   */
  enum class LoadState {
    NOT_STARTED,
    PROCESSING,
    ERROR,
    DONE;
  }

  inner class ResultObserver(val resultLiveData: LiveData<WorkInfo?>) : Observer<WorkInfo?> {
    override fun onChanged(value: WorkInfo?) {
      // A null WorkInfo is ignored; queued, running and blocked states keep waiting.
      when(value?.state ?: return) {
        WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED -> {}
        WorkInfo.State.SUCCEEDED -> {
          // Read as a string and turned into a Uri. If the worker set no value, the !! below
          // throws.
          val imageUri = value.outputData.getString("enhanceImageBytes")
          // The result is stored before DONE is published, so collectors reacting to DONE can
          // read it.
          savedState["enhanceUri"] = imageUri!!.toUri()

          // Launched on the main dispatcher, so DONE is published after this callback returns.
          viewModelScope.launch(Dispatchers.Main) {
            processingState.value = LoadState.DONE
          }
        }
        // Failure and cancellation both end as ERROR.
        WorkInfo.State.FAILED -> {
          cancelWith(LoadState.ERROR)
        }
        WorkInfo.State.CANCELLED -> {
          cancelWith(LoadState.ERROR)
        }
      }
    }

    // Stops observing and cancels all work tagged for the enhance service
    fun cancelWith(state: LoadState) {
      // The observer is removed before cancelling, so the CANCELLED update this triggers never
      // re-enters cancelWith.
      processingState.value = state
      resultLiveData.removeObserver(this)
      resultObserver = null
      // Cancels every job with this tag, not only the one being observed.
      workManager.cancelAllWorkByTag("enhanceService")
    }
  }
}
