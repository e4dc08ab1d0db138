/*
 * Handles a click by asking the fragment's MainActivity to open the preview for the given file and
 * Index model. The fragment's context must be a MainActivity.
 */
package app.calculator

import android.view.View
import com.ar.galmetix.activity.MainActivity
import com.ar.galmetix.fragment.UnityDashboardFragment
import com.ar.galmetix.model.Index

class PreviewOpenClickListener(
    fragment: UnityDashboardFragment,
    file: java.io.File,
    model: Index
) : View.OnClickListener {
    @JvmField val fragment = fragment
    @JvmField val model = model
    @JvmField val file = file
    override fun onClick(v : View?) {
        (fragment.context as MainActivity).startPreviewActivity(fragment.context as MainActivity, file, model)
    }
}
