/*
 * Handles the result of the retry dialog. On 1 it calls showUnity and increments
 * "setRemainingInAppPromptLimitCount" by one, starting from a default of 0. On 2 it requests a
 * full-screen ad. Other values do nothing.
 */
package com.ar.galmetix.activity

import app.ui.PrefsEditor
import ads.loader.AdManager

class UnityPromptRetryHandler(val activity:UnityBaseActivity, val promptStore: PrefsEditor):Function1<Int,Unit>, java.io.Serializable {
    override fun invoke(result: Int) {
        when (result) {
            1 -> {
                activity.showUnity()
                // Read and write go through the same promptStore, so the key stays consistent
                // between them.
                val count = promptStore.preferences.getInt("setRemainingInAppPromptLimitCount", 0) + 1
                promptStore.editor.putInt("setRemainingInAppPromptLimitCount", count)
                promptStore.editor.commit()
            }
            2 -> {
                AdManager.getInstance()
                AdManager.getInstance().showFullAds(activity, false)
            }
        }
    }
}
