/*
 * Handles the confirm button for deleting the checked history entries. It turns off the adapter's
 * selection mode and walks every adapter position from last to first. For each checked item it
 * removes the file named by the item's date field and passes the item to an InsertItemTask
 * together with the fragment's viewModel. At the end it shows the image_delete message and leaves
 * selection mode.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.qr.fragment.HistoryFragment;

import java.io.File;

import app.adapter.HistoryAdapter;
import app.database.tasks.InsertItemTask;
import app.database.tasks.QrRepository;
import app.model.QrModel;

public final class DeleteSelectedListener implements DialogInterface.OnClickListener {
    public final HistoryFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HistoryFragment fragment = this.fragment;
        int TAB_ALL = HistoryFragment.TAB_ALL;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        HistoryAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.selectionMode = false;
        }

        Integer integer;
        if (adapter != null) {
            integer = adapter.getItemCount();
        } else {
            integer = null;
        }

        // Throws if the fragment has no adapter, so an adapter must be set before this dialog is
        // confirmed.
        Intrinsics.checkNotNull(integer);
        // Delete every checked item, from the last position down
        for (int index = integer.intValue() - 1; -1 < index; index--) {
            HistoryAdapter loopAdapter = fragment.adapter;
            boolean[] states;
            boolean selectedFlag;
            if (loopAdapter != null && (states = loopAdapter.checkedStates) != null && states[index]) {
                selectedFlag = true;
            } else {
                selectedFlag = false;
            }

            if (selectedFlag) {
                File file;
                QrModel item;
                if (loopAdapter != null) {
                    item = loopAdapter.getItem(index);
                } else {
                    item = null;
                }

                // The item's date value is used as a file path, and the delete runs only when a
                // file exists at that path.
                file = new File(String.valueOf(item != null ? item.date : null));
                if (file.exists()) {
                    file.delete();
                }

                QrRepository repository = fragment.viewModel;
                if (repository != null) {
                    // If the repository is non-null but the item is null, this throws before the
                    // task is created.
                    Intrinsics.checkNotNull(item);
                    InsertItemTask task = new InsertItemTask(repository, item);
                    task.execute(new Void[0]);
                }

                RecyclerView.Adapter recyclerAdapter = fragment.adapter;
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
        }

        String string = fragment.getResources().getString(R.string.image_delete);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.image_delete)");
        fragment.showMessage(string);
        fragment.exitSelectionMode();
    }

    public DeleteSelectedListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }
}
