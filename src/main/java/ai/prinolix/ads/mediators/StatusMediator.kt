/*
 * Mediates over basic-status models, in the order they are passed as varargs. COMPLETED emits and
 * FAILED launches the remaining models.
 */
package ai.prinolix.ads.mediators

import ai.prinolix.ads.base.BaseAd
import ai.prinolix.ads.base.mediators.MediatorAdAdapter
import ai.prinolix.ads.base.mediators.models.MediatorModel
import ai.prinolix.ads.loops.status.BasicLoopStatus

class StatusMediator<A : BaseAd<*, *>>(
  vararg mediators: MediatorModel<*, *, *, BasicLoopStatus>
) : MediatorAdAdapter<A, BasicLoopStatus>() {

  /**
   * Calling the constructor with no arguments leaves the mediator with no models.
   */
  private val models = mediators.toList()

  override val mediators = models

  override suspend fun present(
    status: BasicLoopStatus,
    emit: suspend () -> Unit,
    launchRemaining: suspend () -> Unit
  ) = when (status) {
    BasicLoopStatus.COMPLETED -> emit()

    BasicLoopStatus.FAILED -> launchRemaining()
  }
}
