/*
 * Mediates between AppLovin models, which already report AttainLoopStatus, and Google models,
 * which report BasicLoopStatus. Each Google model is wrapped with a MediatorStatusAdapter so the
 * whole list is typed by AttainLoopStatus. present then picks per status whether to emit or to
 * launch the remaining models.
 */
package ai.prinolix.ads.mediators

import ai.prinolix.ads.base.BaseAd
import ai.prinolix.ads.base.mediators.MediatorAdAdapter
import ai.prinolix.ads.base.mediators.models.MediatorModel
import ai.prinolix.ads.base.mediators.models.MediatorStatusAdapter
import ai.prinolix.ads.base.mediators.models.WrappedMediatorModel
import ai.prinolix.ads.loops.status.AttainLoopStatus
import ai.prinolix.ads.loops.status.BasicLoopStatus

/**
 * Mediator that chains attainment models with basic-status models, whose statuses are
 * mapped to [AttainLoopStatus]. The next model is presented when one fails.
 */
class ChainedMediator<A : BaseAd<*, *>>(
  appLovinModels: List<MediatorModel<*, *, *, AttainLoopStatus>>,
  googleModels: List<MediatorModel<*, *, *, BasicLoopStatus>>
) : MediatorAdAdapter<A, AttainLoopStatus>() {

  private val models = let {
    val googleModelStatusAdapted = googleModels.map {
      WrappedMediatorModel(it, it.variants, MediatorStatusAdapter(it))
    }

    // AppLovin models come first in the combined list, followed by the wrapped Google models in
    // their given order. If both lists are empty, the mediator has no models.
    appLovinModels + googleModelStatusAdapted
  }

  override val mediators = models

  override suspend fun present(
    status: AttainLoopStatus,
    emit: suspend () -> Unit,
    launchRemaining: suspend () -> Unit
  ) = when (status) {
    AttainLoopStatus.ATTAINED -> emit()

    AttainLoopStatus.DISMISSED -> emit()

    // Only FAILED moves on to the remaining models. ATTAINED and DISMISSED both end with emit, so
    // a dismissed ad does not lead to another model being tried.
    AttainLoopStatus.FAILED -> launchRemaining()
  }

  /**
   * COMPLETED maps to ATTAINED and FAILED maps to FAILED. No basic status maps to DISMISSED.
   */
  object StatusMapper : (BasicLoopStatus) -> AttainLoopStatus {
    override fun invoke(status: BasicLoopStatus) = when (status) {
      BasicLoopStatus.FAILED -> AttainLoopStatus.FAILED
      BasicLoopStatus.COMPLETED -> AttainLoopStatus.ATTAINED
    }
  }
}
