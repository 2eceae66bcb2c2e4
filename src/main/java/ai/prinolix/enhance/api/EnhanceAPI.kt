package ai.prinolix.enhance.api

import ai.prinolix.cipher.CipherKeys
import ai.prinolix.enhance.models.EnhanceVariant
import ai.prinolix.photoeditor.framework.api.ServiceFactory
import ai.prinolix.photoeditor.framework.api.VyroService
import retrofit2.create
import java.io.File

/**
 * Requests go through delegate. type.key becomes the path name, and variant?.name (the scale) is null
 * when no variant is given.
 */
class EnhanceAPI : ServiceFactory<EnhanceType, EnhanceVariant>(
    CipherKeys.secret3
) {
    val delegate = VyroService(
        serviceCall = retrofit.create<EnhanceService>()::call,
    )

    // "1" is the model version sent with every request
    suspend fun call(
        file: File,
        type: EnhanceType,
        variant: EnhanceVariant?
    ) = delegate.call(type.key, "1", file, variant?.name)
}
