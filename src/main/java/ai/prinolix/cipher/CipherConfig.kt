/*
 * Holds the cipher settings read from remote config for ConfigDecryptor.
 */
package ai.prinolix.cipher

data class CipherConfig(
    val algorithm: String,
    val size: Int,
    val transformation: String,
    val iv: String,
    val key: String,
)
