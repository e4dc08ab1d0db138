/*
 * Chooses what follows a prompt check. When canShow is true, showUnity is called directly.
 * Otherwise an upgrade dialog is shown: on attempt 0 without the star note and with
 * UnityPromptHandler, and on any other attempt with the star note and with
 * UnityPromptRetryHandler.
 */
package com.ar.galmetix.activity

import app.ui.PrefsEditor
import app.ui.showUpgradeDialog

class UnityPromptDispatcher(val activity:UnityBaseActivity, val promptStore:PrefsEditor):Function2<Boolean,Int,Unit> {
    override fun invoke(canShow: Boolean, attempt: Int) {
        if (canShow) {
            activity.showUnity()
        } else if (attempt == 0) {
            activity
                .showUpgradeDialog(
                    showStarNote = false,
                    showPremiumNote = false,
                    callBack = UnityPromptHandler(activity, promptStore)
                )
        } else {
            activity
                .showUpgradeDialog(
                    showStarNote = true,
                    showPremiumNote = false,
                    callBack = UnityPromptRetryHandler(activity, promptStore)
                )
        }
    }
}
