package unity

/**
 * The main screen's side of the in-app update check: told whether the store has a newer version.
 */
interface UnityCallback {
    fun onUpdateAvailable()
    fun onUpdateNotAvailable()
}
