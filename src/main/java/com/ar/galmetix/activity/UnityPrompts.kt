package com.ar.galmetix.activity

import app.ui.PrefsEditor

/*
 * The in-app prompt of the Unity screen, for free users whose uses are limited (AppSettings.etcValue
 * "1#limit").
 */

/**
 * Checks the uses counted so far against the limit; with no limit (0) there is nothing to check.
 * The callback hears whether this is still within the limit.
 */
fun UnityBaseActivity.validate(promptStore: PrefsEditor, limit: Int, callback: (Boolean) -> Unit) {
    if (limit > 0) {
        callback(promptStore.preferences.getInt("setRemainingInAppPromptLimitCount", 0) < limit)
    }
}

/**
 * The upgrade prompt before measuring: the first one lets the user go on with a limited use, a
 * later one only offers premium.
 */
fun UnityBaseActivity.showInAppPrompt(isInitialPrompt: Boolean) {
    UnityPromptDispatcher(this, PrefsEditor(this)).invoke(false, if (isInitialPrompt) 0 else 1)
}
