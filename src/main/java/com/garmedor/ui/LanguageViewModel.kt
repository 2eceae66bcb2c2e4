/*
 * Exposes the injected Google manager and two preference objects, plus a Compose error state that
 * starts as null.
 */
package com.garmedor.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import google.GoogleManager
import preferences.LanguagePrefs
import preferences.PreferenceManager

class LanguageViewModel(
    val googleManager: GoogleManager,
    val languagePrefs: LanguagePrefs,
    val prefs: PreferenceManager
) : ViewModel() {
    var errorState = mutableStateOf<Throwable?>(null)
}
