package store

import android.graphics.Bitmap
import android.net.Uri
import java.io.File

/**
 * The captured-image store that every scanner screen shares (BaseActivity.pathListSingleton). It
 * holds the selection mode (single, multiple, gallery or preview_page), the pages captured in
 * this session, the pages handed to the editor and the pages of a saved scan under preview.
 * Each list is one object; the other names of a list refer to the same instance.
 */
object CapturedImageStore {

    /** The mode string the editor and the preview compare against R.string.single and the rest. */
    @JvmField
    var selectionMode: String? = null

    /** Pages captured (and cropped) in this session, in capture order. */
    @JvmField
    val imageList = ArrayList<String>()

    @JvmField
    var pathList = imageList

    @JvmField
    val capturedList = imageList

    /** Pages handed to the editor: a copy of the captured pages taken by prepareImages. */
    @JvmField
    val paths = ArrayList<String>()

    @JvmField
    val multiPaths = paths

    @JvmField
    val capturedImages = paths

    @JvmField
    val imagePaths = paths

    /** Pages of a saved scan opened from the preview. */
    @JvmField
    val previewPaths = ArrayList<String>()

    @JvmField
    val multiImages = previewPaths

    @JvmField
    val imagePathList = previewPaths

    @JvmField
    var capturedImage: Bitmap? = null

    @JvmField
    var photoUri: Uri? = null

    @JvmField
    var pendingResult: Any? = null

    @JvmField
    var pendingSource: Any? = null

    @JvmStatic
    fun setMode(mode: String?) {
        selectionMode = mode
    }

    @JvmStatic
    fun updateTitle(mode: String?) = setMode(mode)

    @JvmStatic
    fun setSelectionMode(mode: String?) = setMode(mode)

    @JvmStatic
    fun getPathList(): ArrayList<String> = imageList

    @JvmStatic
    fun getImages(): ArrayList<String> = imageList

    @JvmStatic
    fun getSavedImagePaths(): ArrayList<String> = imageList

    @JvmStatic
    fun addImage(path: String) {
        synchronized(imageList) { imageList.add(path) }
    }

    @JvmStatic
    fun getPath(index: Int): String = paths[index]

    @JvmStatic
    fun getImagePath(index: Int): String = paths[index]

    /** Copies the captured pages into the editor's list. */
    @JvmStatic
    fun prepareImages() {
        synchronized(imageList) {
            paths.clear()
            paths.addAll(imageList)
        }
    }

    @JvmStatic
    fun loadImages() = prepareImages()

    @JvmStatic
    fun refresh() = prepareImages()

    @JvmStatic
    fun reset() = prepareImages()

    @JvmStatic
    fun clear() {
        synchronized(imageList) { imageList.clear() }
    }

    @JvmStatic
    fun clearImages() = clear()

    @JvmStatic
    fun clearPathList() = clear()


    /** Deletes the files of the captured pages that were not saved into a scan. */
    @JvmStatic
    fun clearSavedFiles() {
        synchronized(imageList) { imageList.forEach { File(it).delete() } }
    }

    @JvmStatic
    fun clearPaths() = paths.clear()

    @JvmStatic
    fun resetSelection() = previewPaths.clear()
}
