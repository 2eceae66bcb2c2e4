/*
 * Hands out ads from a per-context pool while keeping one preloaded ad in reserve. Each call
 * returns the reserve, or a newly built and initialized ad when none is stored, then builds,
 * initializes and stores the next reserve. JvmName makes Java callers reach these functions
 * through CacheUtilsKt.
 */
@file:JvmName("CacheUtilsKt")

package ai.prinolix.ads.base.cache

import ai.prinolix.ads.base.BaseAd
import ai.prinolix.ads.base.types.AdVariant
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Returns the pool's current cached ad or creates a new one, and refills the pool's cache
 * with a freshly preloaded ad. The given ad only names the pool's ad type.
 */
fun <Ad : BaseAd<Config, Variant>, Config : Any?, Variant : AdVariant> getOrCreateCachedAd(
    @Suppress("UNUSED_PARAMETER") ad: Ad,
    cachePool: ContextAdPool<Ad, Config, Variant>
): CachedAd<Ad, Config, Variant> {
    // The returned ad is never left in the pool: the cache always gets a new preloaded
    // instance. If the cache starts empty, two ads are preloaded.
    val cachedAd = cachePool.cachedAd
        ?: cachePool.createCachedAd(cachePool.context, cachePool.variants).also { it.initialize() }

    // Replace the cached ad with a freshly preloaded one
    val nextCachedAd = cachePool.createCachedAd(cachePool.context, cachePool.variants)
    nextCachedAd.initialize()
    cachePool.cachedAd = nextCachedAd

    // E.g. with an empty pool, call one builds A and B, returns A and keeps B; call two returns B
    // and keeps a new C.
    return cachedAd
}

fun <T> createMutableStateOf(value: T): MutableState<T> = mutableStateOf(value)
