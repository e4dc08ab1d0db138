/*
 * Base for fragments that share the host activity's CameraViewModel, build a TaskExecutor from
 * their activity on creation and can dismiss the host's loading dialog; it also declares
 * two-button dialog callbacks and a permission-rationale check.
 */
package app.activity

import android.content.DialogInterface
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import database.TaskExecutor
import viewmodel.CameraViewModel
import com.tools.camscanner.base.BaseCloudActivityV3

abstract class BaseFragment(layoutId: Int) : Fragment(layoutId) {
    val viewModel: CameraViewModel by activityViewModels()

    /**
     * Throws if the fragment is detached or its activity is not a BaseCloudActivityV3.
     */
    public fun reloadActivity() {
        (getActivity() as BaseCloudActivityV3?)!!.dismissLoadingDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TaskExecutor(getActivity())
    }

    interface CameraDialogCallback : DialogCallback

    interface DialogCallback {
        fun onNegative(dialog: DialogInterface?)
        fun onPositive(dialog: DialogInterface?)
    }

    companion object {
        /**
         * Returns true at the first permission for which the platform says a rationale should be
         * shown; an empty array or no such permission gives false.
         */
        fun hasPermissions(activity: FragmentActivity, permissions: Array<String>): Boolean {
            var existing: Boolean = false
            for (p: String in permissions) {
                existing = ActivityCompat.shouldShowRequestPermissionRationale(activity, p)
                if (existing) {
                    return true
                }
            }
            return existing
        }
    }
}
