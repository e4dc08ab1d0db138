/*
 * Routes a click by the src code: SRC_FILE_LIST passes the param string and the view to the
 * BaseActivity's toolbar navigation handler. Any other code treats root as a ViewCaptureDocument
 * and param as its binding, launches the document's general action, then shows a full-screen ad.
 */
package app.activity

import android.view.View
import app.layout.ViewCaptureBinding
import com.tools.camscanner.activity.CustomCameraActivity
import com.tools.camscanner.base.BaseActivity
import com.tools.camscanner.fragment.ViewCaptureDocument
import kotlinx.coroutines.launch

class ActionClickListener(private val src: Int, private val root: Any, private val param: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (src) {
            SRC_FILE_LIST -> (root as BaseActivity).onToolbar2NavigationClick(param as String, v)
            else -> {
                val holder: ViewCaptureBinding = param as ViewCaptureBinding
                val document = root as ViewCaptureDocument
                // launch returns at once, so the ad below is shown without waiting for
                // action_general to finish.
                document.scope.launch {
                    document.action_general(holder)
                }
                //New ads here
                val activity = document.activity as CustomCameraActivity?
                activity!!.showFullAds()
            }
        }
    }

    companion object {
        val SRC_FILE_LIST: Int = 0
    }
}
