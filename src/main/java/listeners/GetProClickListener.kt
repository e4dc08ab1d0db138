package listeners

import android.content.Context
import android.view.View
import ads.loader.AdManager

/**
 * "Get pro" in a limit prompt: opens the billing page.
 */
class GetProClickListener(private val context: Context, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        AdManager.showRemoveAds(context, "Billing_PageId")
    }
}
