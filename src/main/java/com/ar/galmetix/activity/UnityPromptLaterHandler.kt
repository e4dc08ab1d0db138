/*
 * Same result handling as UnityPromptHandler: 1 calls showUnity and increments the stored prompt
 * count, 2 requests a full-screen ad, and other values are ignored. It is not Serializable.
 */
package com.ar.galmetix.activity

import app.ui.PrefsEditor
import ads.loader.AdManager

class UnityPromptLaterHandler(val activity:UnityBaseActivity, val promptStore: PrefsEditor):Function1<Int,Unit> {
    override fun invoke(result: Int) {
        when (result) {
            1 -> {
                activity.showUnity()
                val count = promptStore.preferences.getInt("setRemainingInAppPromptLimitCount", 0) + 1
                promptStore.editor.putInt("setRemainingInAppPromptLimitCount", count)
                // The write is synchronous, and the next read sees the new count.
                promptStore.editor.commit()
            }
            2 -> {
                AdManager.getInstance()
                AdManager.getInstance().showFullAds(activity, false)
            }
        }
    }
}
