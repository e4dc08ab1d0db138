package com.applovin.exoplayer2.h

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.ar.galmetix.fragment.PreviewFragment
import navigation.NavHelper

/**
 * R8-merged callback, its role picked by the owner it is built with. For the capture preview
 * (PreviewFragment): when the opened saved measurement was deleted (RESULT_OK), go back up.
 */
class j0_2(private val owner: Any) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val fragment = owner as PreviewFragment
        if (result.resultCode == Activity.RESULT_OK) {
            NavHelper.findNavController(fragment).navigateUp()
        }
    }
}
