// Build placeholder (tools/filter-src.sh): used only while the real DriveBackupFragment is out of the build.
package app.drive.backup

class DriveBackupFragment : androidx.fragment.app.Fragment() {
    fun loadBackups() = Unit
    @JvmField val selectedFiles = ArrayList<com.google.api.services.drive.model.File>()
    @JvmField var driveService: app.drive.service.DriveService? = null

    inner class FileAdapter {
        inner class FileViewHolder(view: android.view.View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view)
    }
}
