package dialogs

import android.content.Context
import app.ui.showUpgradeDialog as showUpgradeDialogOn

/**
 * The upgrade prompt called with its context first: the same dialog as Context.showUpgradeDialog.
 */
fun showUpgradeDialog(context: Context, showStarNote: Boolean, showPremiumNote: Boolean, callBack: (Int) -> Unit) =
    context.showUpgradeDialogOn(showStarNote, showPremiumNote, callBack)
