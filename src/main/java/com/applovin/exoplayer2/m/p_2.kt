package com.applovin.exoplayer2.m

import androidx.activity.result.ActivityResultCallback
import com.ar.galmetix.fragment.ArProDetailsMeasureFragment

/**
 * R8-merged callback, its role picked by the owner it is built with. For the measure-mode page
 * (ArProDetailsMeasureFragment): once the camera is granted, start the chosen measure mode.
 */
class p_2(private val owner: Any) : ActivityResultCallback<Boolean>, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    override fun onActivityResult(granted: Boolean) {
        val fragment = owner as ArProDetailsMeasureFragment
        if (granted) {
            fragment.startMeasure(fragment.measureType)
        }
    }

    /** For the Drive backup tab: a pull lists the backups again. */
    override fun onRefresh() {
        (owner as app.drive.backup.DriveBackupFragment).loadBackups()
    }
}
