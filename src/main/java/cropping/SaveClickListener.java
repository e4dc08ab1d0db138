package cropping;

import android.content.DialogInterface;

import androidx.fragment.app.t0;

import com.tools.camscanner.cropper.ui.CroppingActivityV3;

import java.util.Objects;

import functions.ActivityFunction;
import observable.ScheduledObservable;
import observers.ResultObserver;
import rx.MapObservable;
import rx.ObserveOnObservable;
import store.CapturedImageStore;
import tasks.ActivityConsumer;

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
        // The store is refreshed before the chain starts, so it works on the current paths.
        CapturedImageStore.refresh();
        ub.c_2 source = new ub.c_2();
        wb.c_2 scheduler = zb.a_2.a;
        // Throws NullPointerException with this message if the shared scheduler is not set.
        Objects.requireNonNull(scheduler, "scheduler is null");
        ObserveOnObservable scheduled = new ObserveOnObservable(source, scheduler);
        MapObservable consumed = new MapObservable(scheduled, new ActivityConsumer(croppingActivityV3));
        ScheduledObservable result = new MapObservable(consumed, new ActivityFunction(croppingActivityV3, 5)).withScheduler(mb.b_2.a());
        t0 errorHandler = new t0();
        result.subscribe(new ResultObserver(errorHandler));
        dialogInterface.dismiss();
        croppingActivityV3.finish();
    }
}
