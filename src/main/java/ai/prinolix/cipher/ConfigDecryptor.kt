/*
 * Decrypts Base64 strings with the key, IV, algorithm and transformation from CipherConfig,
 * reusing one Cipher initialized at construction.
 */
package ai.prinolix.cipher

import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class ConfigDecryptor(config: CipherConfig) {

    val keySpec = SecretKeySpec(decodeBase64(config.key), config.algorithm)
    val cipher: Cipher = Cipher
        .getInstance(config.transformation)
        .apply {
            init(
                Cipher.DECRYPT_MODE,
                keySpec,
                IvParameterSpec(decodeBase64(config.iv))
            )
        }

    fun decodeBase64(encoded: String): ByteArray = Base64.decode(encoded, Base64.DEFAULT)

    /**
     * doFinal resets the cipher, so each call decrypts with the same key and IV.
     */
    fun decrypt(enc: String) = cipher.doFinal(decodeBase64(enc)).toString(Charsets.UTF_8)
}
