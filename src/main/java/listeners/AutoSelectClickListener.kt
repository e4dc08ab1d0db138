package listeners

import android.view.View
import com.tools.camscanner.fragment.CustomCameraFragment

/** The capture screen's "auto" option: starts the auto capture countdown. */
class AutoSelectClickListener(private val fragment: CustomCameraFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startAutoClick()
    }
}
