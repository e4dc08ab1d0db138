// Build placeholder (tools/filter-src.sh): used only while the real DriveBackupFragment is out of the build.
package app.drive.backup

class DriveBackupFragment : androidx.fragment.app.Fragment() {
    fun loadBackups() = Unit

    inner class FileAdapter {
        inner class FileViewHolder(view: android.view.View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view)
    }
}
