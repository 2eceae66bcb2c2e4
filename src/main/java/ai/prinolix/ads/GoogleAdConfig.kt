/*
 * Holds Google ad settings; debug defaults to false.
 */
package ai.prinolix.ads

data class GoogleAdConfig(
    val debug: Boolean = false
)
