/*
 * Each callback casts the shared owner to the type it expects, so the object is usable only for
 * the callback that matches how it was built. Billing updates are routed to a purchase task. The
 * transform stores the given camera provider into a shared static instance and returns that
 * instance. A failed drive sync reloads the fragment's activity and logs the error.
 */
package app.camera;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.tasks.OnFailureListener;

import app.activity.BaseFragment;
import va.PurchaseQueryTask;
import app.camera.utils.ContextUtils;
import app.drive.backup.DriveBackupFragment;
import app.functions.Function;
import app.util.Transforms;

import java.util.List;

// One adapter for several callbacks; the owner's type depends on the callback that is invoked.
public final class MultiCallbackAdapter implements Transforms.Transform, Function, OnFailureListener, PurchasesUpdatedListener {
    public final Object owner;

    public MultiCallbackAdapter(Object obj) {
        this.owner = obj;
    }

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        PurchaseQueryTask purchaseQueryTask = (PurchaseQueryTask) this.owner;
        // The getClass() call throws NullPointerException here if the owner is null.
        purchaseQueryTask.getClass();
        Log.d("InAppBillingManager", new StringBuilder().append("onPurchasesUpdated: ").append(billingResult.getResponseCode()).append(" ").append(billingResult.getDebugMessage()).toString());
        int responseCode = billingResult.getResponseCode();
        // Purchases are handled only for code 0 with a non-null list. Code 0 with a null list
        // falls through to the last branch and only resets state.
        if (responseCode == 0 && list != null) {
            Log.d("InAppBillingManager", "onPurchasesUpdated: user ok ");
            purchaseQueryTask.handlePurchases(list);
        } else if (responseCode == 7) {
            purchaseQueryTask.onServiceUnavailable();
        } else if (responseCode == 1) {
            Log.d("InAppBillingManager",
                    new StringBuilder("onPurchasesUpdated: user canceled ").append(billingResult.getResponseCode()).toString());
            // On cancel, state is reset before the callback is told, so the callback sees a
            // cleared task.
            purchaseQueryTask.resetState();
            purchaseQueryTask.callback.onPurchaseCanceled(purchaseQueryTask.request);
        } else {
            Log.d("InAppBillingManager",
                    new StringBuilder("onPurchasesUpdated: error ").append(billingResult.getResponseCode()).toString());
            purchaseQueryTask.resetState();
        }
    }

    @Override // app.util.Transforms.Transform
    public final Object apply(Object obj) {
        Context context = (Context) this.owner;
        CameraProvider cameraProvider = (CameraProvider) obj;
        androidx.camera.lifecycle.e_2 lifecycleProvider = androidx.camera.lifecycle.e_2.f_3;
        // The static instance is shared, so every call overwrites the provider stored by earlier
        // calls.
        lifecycleProvider.e = cameraProvider;
        // The returned application context is discarded.
        ContextUtils.getApplicationContext(context);
        lifecycleProvider.getClass();
        return lifecycleProvider;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        BaseFragment driveBackupFragment = (DriveBackupFragment) this.owner;
        int defaultCode = DriveBackupFragment.DEFAULT_CODE;
        // The activity is reloaded before the error is logged.
        driveBackupFragment.reloadActivity();
        Log.e("DriveBackupFragment", "Couldn't sync file.", exc);
    }
}
