package results

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment

/**
 * Back from the app's settings page, where the camera permission may have been granted: nothing
 * opens by itself, the next tap on a scanner card finds the permission.
 */
class ResultCallback(val fragment: Fragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) = Unit
}
