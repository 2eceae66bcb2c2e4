/*
 * Prefixes a string with a bullet and space, usable as a (String) -> String function.
 */
package ai.prinolix.enhance.ui.utils

object BulletFormatter : (String) -> String {
    override fun invoke(it: String): String {
        return "• $it"
    }
}
