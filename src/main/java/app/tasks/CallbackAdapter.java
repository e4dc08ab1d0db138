/*
 * Bundles several single-method callbacks into one class whose target object and kind are fixed at
 * construction. Each callback casts target to the type it expects, so an instance works only with
 * the callback its target matches; a mismatch throws ClassCastException. Only b reads kind; every
 * other callback ignores it.
 */
package app.tasks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import com.ar.galmetix.activity.LengthActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.tools.camscanner.base.BaseCloudActivityV3;

import app.tasks.p0_2;

public final class CallbackAdapter implements p0_2.e_2.a_2, l0.b_2.c_2, com.applovin.exoplayer2.c.i_2.a_2,
        androidx.activity.result.a_2, OnSuccessListener {

    public final Object target;
    public final int kind;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(Object result) {
        Activity tmp = (LengthActivity) target;
        ActivityResult activityResult = (ActivityResult) result;
        int classInit = LengthActivity.DEFAULT_PAGE;
        // -1 is Activity.RESULT_OK, so the activity closes only when the launched activity reports
        // success; a cancelled result leaves it open.
        if (activityResult.getResultCode() == -1) {
            tmp.finish();
        }
    }

    @Override
    public final String b(l0.b_2.a_2 callback) {
        String tag;
        // Returns a label for the operation: kind 1 passes the callback to a task on the target's
        // executor, and every other kind stores it on the target.
        switch (kind) {
            case 1:
                v.d_2 control = (v.d_2) target;
                control.d.execute(new r.n_2(1, control, callback));
                tag = "addCaptureRequestOptions";
                break;
            default:
                w.d1_2 reader = (w.d1_2) target;
                // Assigning k while holding the object in field a means code that synchronizes on
                // that same object sees the stored callback.
                synchronized (reader.a) {
                    reader.k = callback;
                    tag = "ProcessingImageReader-close";
                }
                break;
        }
        return tag;
    }

    @Override
    public final void onSuccess(Object result) {
        // The success result is ignored; the loading dialog is dismissed before the activity is
        // marked signed out.
        BaseCloudActivityV3 tmp = (BaseCloudActivityV3) target;
        int signInRequest = BaseCloudActivityV3.SIGN_IN_REQUEST;
        tmp.dismissLoadingDialog();
        tmp.setSignedOut();
    }

    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        ((com.applovin.exoplayer2.i.d_2) target).a((com.applovin.exoplayer2.i.k_2) buffer);
    }
}
