/*
 * Handles a dialog's confirm button. It refreshes the image store, starts clearing the saved files
 * and then the path list on the io scheduler, and then dismisses the dialog and finishes the
 * activity without waiting for the clearing to complete.
 */
package cropping;

import android.content.DialogInterface;


import com.tools.camscanner.cropper.ui.CroppingActivityV3;

import java.util.Objects;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import store.CapturedImageStore;

public final class SaveClickListener implements DialogInterface.OnClickListener {
    public final CroppingActivityV3 activity;

    public SaveClickListener(CroppingActivityV3 croppingActivityV3) {
        this.activity = croppingActivityV3;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CroppingActivityV3 croppingActivityV3 = this.activity;
        int position = CroppingActivityV3.DEFAULT_POSITION;
        croppingActivityV3.getPathListSingleton();
        CapturedImageStore.refresh();
        // The captured pages are deleted, then the list is emptied, on the background scheduler.
        Completable.fromAction(CapturedImageStore::clearSavedFiles).andThen(Completable.fromAction(CapturedImageStore::clearPathList))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, Throwable::printStackTrace);
        dialogInterface.dismiss();
        croppingActivityV3.finish();
    }
}
