/*
 * Acts as a Picasso load callback that ignores success, and on failure logs the tag and reloads a
 * bundled default drawable into the same ImageView.
 */
package app.exit

import android.widget.ImageView

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class PicassoImageCallback(tag: String?, callbackTarget: AdCallback?, imageView: ImageView?) :
    Callback {
    val tag: String?
    val errorResId = R.drawable.ic_exit_app_list_default
    val callbackTarget: AdCallback?
    val imageView: ImageView?

    init {
        this.tag = tag
        this.callbackTarget = callbackTarget
        this.imageView = imageView
    }

    override fun onSuccess() {}
    /**
     * The fallback names the same drawable as its error image, and passes no callback, so it
     * cannot re-enter onError.
     */
    override fun onError(e: Exception?) {
        println("NewEngine showFullAdsOnLaunch type 5 fail $errorResId  $tag")
        // fall back to the default image on load failure
        Picasso.get().load(errorResId).error(errorResId).into(imageView)
    }
}
