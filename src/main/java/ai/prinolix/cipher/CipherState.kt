/*
 * Loading, Ready or Error states published by CipherInitializer's flow.
 */
package ai.prinolix.cipher

sealed class CipherState {
    object Loading: CipherState()
    object Ready: CipherState()
    data class Error(val throwable: Throwable): CipherState()
}
