// The engine's page opener under the name the AR plan page imports: hands on to ads.loader.AdManager.
package app.navigation

import android.content.Context

class PageNavigator {
    companion object {
        @JvmStatic
        fun getInstance() = PageNavigator()

        /** Opens the engine's billing page for the given page id. */
        @JvmStatic
        fun openPage(context: Context?, pageId: String) = ads.loader.AdManager.showRemoveAds(context, pageId)
    }
}
