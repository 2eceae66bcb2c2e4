package ai.prinolix.ads.errors

import com.google.android.gms.ads.AdError

/**
 * Wraps the SDK's error message in an exception for AdStatus.Failed and onError.
 */
fun AdError.toIllegalStateException(): IllegalStateException = IllegalStateException(message)
