package ai.prinolix.ads.base.cache

import ai.prinolix.ads.base.BaseAd
import ai.prinolix.ads.base.types.AdVariant
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A lifecycle observer that creates an ad for every pool variant when the target activity is
 * created and clears them when it is destroyed.
 */
class SingletonLifecycleCachePoolObserver<Ad : BaseAd<Config, Variant>, Config : Any?, Variant : AdVariant>(
    private val pool: ActivityAdPool<Ad, Config, Variant>,
    private val activity: AppCompatActivity
) : DefaultLifecycleObserver {

    /**
     * Builds one ad per variant. The value stored is whatever the initializer returns, which need
     * not be the ad createAd made. A repeated variant overwrites the earlier entry.
     */
    override fun onCreate(owner: LifecycleOwner) {
        pool.variants.forEach { variant ->
            pool.createAd(activity, variant).let {
                pool.initializer(it)
            }.also {
                it.initialize()
                pool.adsByVariant[variant] = it
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}

    /**
     * Drops every ad held for this activity, so the next onCreate starts from an empty map.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        pool.adsByVariant.clear()
    }
}
