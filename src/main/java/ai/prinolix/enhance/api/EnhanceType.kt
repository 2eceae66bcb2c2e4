/*
 * Maps model names to the enhance request types.
 */
package ai.prinolix.enhance.api

/**
 * The server's enhance models. [key] is the request path name; a model's name in the listing asset
 * parses to its type, whatever its case.
 */
enum class EnhanceType(val key: String) {
    ENHANCE("enhance"),
    COLORISE("colorise"),
    BEAUTIFY("beautify");

    companion object {
        /**
         * first throws when no key matches the name. E.g. "Colorise" gives COLORISE, while
         * "sharpen" throws.
         */
        fun parse(value: String): EnhanceType = values().first { it.key.equals(value, ignoreCase = true) }
    }
}
