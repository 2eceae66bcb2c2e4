/*
 * Holds small text and IO helpers: comma-separated "?" placeholder lists, locale-aware
 * capitalization of the first character, and closing a resource without losing an earlier error.
 */
package ai.prinolix.ads.base.cache

import androidx.compose.ui.draw.i
import androidx.compose.ui.text.intl.c
import java.io.Closeable
import java.util.Locale

val defaultCapitalization: i = i()

fun StringBuilder.appendPlaceholders(count: Int) {
    // A count of 3 appends "?,?,?", while zero or a negative count appends nothing.
    for (i in 0 until count) {
        append("?")
        if (i < count - 1) {
            append(",")
        }
    }
}

fun String.capitalizeFirst(capitalization: c): String {
    // Only a lowercase first character changes, and the rest of the string is appended unchanged.
    if (isEmpty()) return this

    return StringBuilder().apply {

        append(
            // Checks if the first character in the string is a lowercase character
            if (this@capitalizeFirst[0].isLowerCase()) {
                val localeList = capitalization.a
                val locale = (localeList as androidx.compose.ui.text.intl.a).a

                // Uppercase first character
                val firstCharAsUpperCase = this@capitalizeFirst[0].uppercase(locale)

                // For example, 'ß' uppercases to "SS" and becomes "Ss".
                if (firstCharAsUpperCase.length > 1) {
                    // A multi-character uppercase form keeps only its first character uppercase,
                    // except for U+0149, which keeps its full uppercase form
                    if (this@capitalizeFirst[0] == '\u0149') {
                        firstCharAsUpperCase
                    } else {
                        firstCharAsUpperCase[0].toString() + firstCharAsUpperCase.substring(1).lowercase(Locale.ROOT)
                    }
                } else {
                    val firstChar = this@capitalizeFirst[0].toString()
                    val upper = firstChar.uppercase(Locale.ROOT)
                    // Where the locale adds nothing over Locale.ROOT, title case is used, so 'ǆ'
                    // gives 'ǅ'; otherwise the locale form is kept, so Turkish 'i' gives 'İ'.
                    if (firstCharAsUpperCase == upper) {
                        Character.toTitleCase(this@capitalizeFirst[0]).toString()
                    } else {
                        firstCharAsUpperCase
                    }
                }
            } else {
                this@capitalizeFirst[0].toString()
            }
        )

        append(this@capitalizeFirst.substring(1))
    }.toString()
}

fun Closeable?.closeWithSuppressed(thrown: Throwable?) {
    if (this == null) return
    // Without an earlier error, any exception from close reaches the caller.
    if (thrown == null) {
        close()
        return
    }
    // With an earlier error, a failure in close is attached to it as suppressed, so that error is
    // not replaced.
    try {
        close()
    } catch (e: Throwable) {
        thrown.addSuppressed(e)
    }
}
