// The engine facade under the name some screens import: hands on to ads.loader.AdManager.
package adengine

class AdEngine {
    fun showFullAd(activity: android.app.Activity?, force: Boolean) = ads.loader.AdManager.getInstance().showFullAds(activity, force)
    companion object { @JvmStatic fun getInstance() = AdEngine() }
}
