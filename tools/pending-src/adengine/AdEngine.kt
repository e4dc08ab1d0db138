// Build placeholder (tools/filter-src.sh): used only while the real AdEngine is out of the build.
package adengine

class AdEngine {
    fun showFullAd(activity: android.app.Activity?, force: Boolean) = ads.loader.AdManager.getInstance().showFullAds(activity, force)
    companion object { @JvmStatic fun getInstance() = AdEngine() }
}
