package bindings;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.RootBinding;

/**
 * Views of fragment_dashboard (the history tab): the empty state, the list, the loader and the file count.
 */
public final class HistoryBinding {
   public final RootBinding dataNotFound;
   public final RecyclerView recyclerView;
   public final LinearLayoutCompat loader;
   public final AppCompatTextView totalFileCount;

   public HistoryBinding(RootBinding dataNotFound, RecyclerView recyclerView, LinearLayoutCompat loader, AppCompatTextView totalFileCount) {
      this.dataNotFound = dataNotFound;
      this.recyclerView = recyclerView;
      this.loader = loader;
      this.totalFileCount = totalFileCount;
   }
}
