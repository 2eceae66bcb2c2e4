package ai.prinolix.ads.base.cache

import ai.prinolix.ads.base.AdStatus
import ai.prinolix.ads.base.BaseAd
import ai.prinolix.ads.base.InstanceAd
import ai.prinolix.ads.base.types.AdVariant
import kotlinx.coroutines.Dispatchers
import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Tries variants in order, one ad at a time, until one reaches Ready or the list runs out.
 */
class CachedAd<Ad : BaseAd<Config, Variant>, Config : Any?, Variant : AdVariant>(
    private var variants: Collection<Variant>,
    private val adFactory: (Variant) -> Ad
) : InstanceAd<Ad, Variant>() {

    var onDismissed: (() -> Unit)? = null

    override fun show(activity: Activity) {
        onDismissed?.invoke()
    }

    override fun provideConfig(): Variant = variants.first()

    override fun load() {
        // When variants run out, the cached ad fails with the last ad's own error if it has one.
        // Otherwise a generic exhaustion error is reported.
        if (variants.isEmpty()) {
            AdStatus.Failed(
                instance?.status?.value.let {
                    (it as? AdStatus.Failed)?.error ?: IllegalStateException("Variants list exhausted")
                }
            ).also { statusFlow.value = it; onError?.invoke(it.error) }
            return
        }

        // Create the ad for the next variant and follow its status
        val ad = adFactory(provideConfig())
        // Save the new ad and remove the head of variants before following it, so a failure
        // reported on another thread moves on to the next variant.
        instance = ad
        variants = variants.drop(1)
        // Collection stops at the first Ready or Failed status. A failure moves on to the next
        // variant through load.
        CoroutineScope(Dispatchers.Default).launch {
            ad.status.collect {
                when (it) {
                    AdStatus.Ready -> {
                        statusFlow.value = AdStatus.Ready
                        // Shown is set only when an onShown callback exists. Without one the
                        // status stays Ready.
                        onShown?.let { onShownCallback ->
                            onShownCallback(instance!!)
                            statusFlow.value = AdStatus.Shown
                        }
                        this.cancel()
                    }

                    is AdStatus.Failed -> {
                        load()
                        this.cancel()
                    }

                    else -> {}
                }
            }
        }
    }

    override fun loadAndShow(activity: Activity) {
        show(activity) {
            onShown?.invoke(this)
        }
    }

}
