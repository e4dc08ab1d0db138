// Build placeholder (tools/filter-src.sh): used only while the real HistoryAdapter is out of the build.
package app.adapter

abstract class HistoryAdapter(var context: android.content.Context) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    var database: app.database.tasks.QrRepository? = null
}
