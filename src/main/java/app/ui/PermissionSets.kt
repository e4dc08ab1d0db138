/*
 * Runtime permission groups: camera with external-storage read, or media-images read with camera.
 */
package app.ui

import android.Manifest

object PermissionSets {

    val storagePermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    val mediaPermissions = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.CAMERA
    )
}
