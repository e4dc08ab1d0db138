/*
 * Runnable whose work is picked by actionId. Any id other than 0 restarts a barcode camera preview
 * by pausing and then resuming it, and id 0 only checks whether the context is a MainActivity.
 */
package app.calculator;

import android.content.Context;

import com.ar.galmetix.activity.MainActivity;
import com.journeyapps.barcodescanner.CameraPreview;

public final class RunnableTask implements Runnable {

    public final int actionId;
    public final Object target;

    public RunnableTask(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 0: {
                Context context = (Context) target;
                if (context instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) context;
                }
                break;
            }
            default: {
                // Any id other than 0 expects a CameraPreview target.
                ((CameraPreview) target).pause(); ((CameraPreview) target).resume();
                break;
            }
        }
    }
}
