/*
 * Acts as a factory through b, which returns a new object on each call. A second constructor
 * checks an end index before setting text on a locale word BreakIterator.
 */
package androidx.compose.ui.text.android.selection

import com.google.firebase.components.c
import com.google.firebase.components.c0
import com.google.firebase.components.f
import com.google.mlkit.common.sdkinternal.i
import java.text.BreakIterator
import java.util.Locale

class b : f {

    companion object {
        /**
         * Shared instance built with the no-argument constructor.
         */
        @JvmField
        val INSTANCE = b()
    }


    constructor() {}

    /**
     * Sets up a word break iterator for the given text up to [end].
     */
    constructor(text: CharSequence, end: Int, locale: Locale) {
        require(text.length >= 0) { "input start index is outside the CharSequence" }
        // For a 10-character text, any end from 0 to 10 passes, and end 11 throws
        // IllegalArgumentException.
        require(end >= 0 && end <= text.length) { "input end index is outside the CharSequence" }
        val wordInstance = BreakIterator.getWordInstance(locale)
        Math.max(0, -50)
        Math.min(text.length, end + 50)
        wordInstance.setText(androidx.compose.ui.text.android.a(text, end))
    }


    /**
     * The container must be a c0, or the cast throws ClassCastException. A new object is returned
     * on every call.
     */
    override fun b(container: c): Any {
        (container as c0).a(i::class.java)
        return com.google.mlkit.common.sdkinternal.model.b()
    }
}
