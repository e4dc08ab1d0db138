/*
 * Handles the upgrade dialog's result. A result of 1 calls showUnity and adds one to the stored
 * "setRemainingInAppPromptLimitCount", with 0 as the default. A result of 2 requests a full-screen
 * ad. Other values do nothing.
 */
package com.ar.galmetix.activity

import app.ui.PrefsEditor
import ads.loader.AdManager

class UnityPromptHandler(val activity:UnityBaseActivity, val promptStore: PrefsEditor):Function1<Int,Unit>, java.io.Serializable {
    override fun invoke(result: Int) {
        when (result) {
            1 -> {
                activity.showUnity()
                // With the default of 0, the first stored count is 1.
                val count = promptStore.preferences.getInt("setRemainingInAppPromptLimitCount", 0) + 1
                promptStore.editor.putInt("setRemainingInAppPromptLimitCount", count)
                // commit writes synchronously; its boolean result is not checked.
                promptStore.editor.commit()
            }
            2 -> {
                AdManager.getInstance()
                AdManager.getInstance().showFullAds(activity, false)
            }
        }
    }
}
