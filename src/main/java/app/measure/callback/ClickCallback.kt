package app.measure.callback

/**
 * A click reported without its view.
 */
interface ClickCallback {
    fun onClick()
}
