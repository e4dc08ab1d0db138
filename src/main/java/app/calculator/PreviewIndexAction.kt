/*
 * Handles a possibly null Index. A null value is ignored. Otherwise a PreviewRunnable in mode 1 is
 * posted to the UI thread, and nothing runs if the fragment has no activity.
 */
package app.calculator

import app.preview.PreviewRunnable
import app.ui.binding.PreviewCallback
import com.ar.galmetix.fragment.PreviewFragment
import com.ar.galmetix.model.Index
import kotlin.jvm.internal.Lambda

class PreviewIndexAction(
    fragment: PreviewFragment,
    callback: PreviewCallback
) : Lambda<Unit>(1), Function1<Index?, Unit> {
    @JvmField val callback = callback
    @JvmField val fragment = fragment
    override fun invoke(p1 : Index?) {
        p1 ?: return
        (fragment.activity)?.runOnUiThread(
            PreviewRunnable(
                fragment,
                1,
                callback,
                p1
            )
        )
    }
}
