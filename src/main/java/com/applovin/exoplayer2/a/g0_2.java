/*
 * Serves three callback roles over two captured values, each role casting them differently. As a
 * task listener, onComplete handles a review-info request: a successful task stores its ReviewInfo
 * on the manager and, when that is not null, starts the review flow, while failures and null
 * results only log. As an event, invoke forwards an event time and an h.m_2 to a_2.h0, and as a
 * critical section, execute returns Uploader.b's result.
 */
package com.applovin.exoplayer2.a;

import android.util.Log;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.search.j_2;
import com.google.android.play.core.review.ReviewInfo;

import tasks.ActivityConsumer;

import cropping.SaveResultHandler;

import review.InAppReviewManager;

import handlers.DriveTaskHandler;

public final class g0_2 implements p_2.a_2, SynchronizationGuard.CriticalSection, OnCompleteListener {
    public final Object a;
    public final Object c;

    public g0_2(Object first, Object second) {
        this.a = first;
        this.c = second;
    }

    @Override
    public final void onComplete(Task task) {
        InAppReviewManager inAppReviewManager = (InAppReviewManager) this.a;
        DriveTaskHandler driveTaskHandler = (DriveTaskHandler) this.c;
        // getClass() is called only so that a null manager throws NullPointerException at this
        // point; the calls on driveTaskHandler below work the same way.
        inAppReviewManager.getClass();
        if (task.isSuccessful()) {
            StringBuilder message = new StringBuilder("onComplete: ");
            message.append(task.getResult());
            message.append(" ");
            message.append(task.isSuccessful());
            message.append(" ");
            message.append(task.isComplete());
            Log.d("InAppReviewManager", message.toString());
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            // The result is stored even when it is null, so a null result overwrites any
            // reviewInfo kept from an earlier request.
            inAppReviewManager.reviewInfo = reviewInfo;
            if (reviewInfo != null) {
                StringBuilder requestMessage = new StringBuilder("onComplete: request ");
                requestMessage.append(inAppReviewManager.reviewInfo.describeContents());
                Log.d("InAppReviewManager", requestMessage.toString());
                // Only the failure listener receives the handler, wrapped with the value 3. The
                // success and completion listeners report to the manager, and the flow is launched
                // on the manager's own activity.
                inAppReviewManager.reviewManager.launchReviewFlow(inAppReviewManager.activity, inAppReviewManager.reviewInfo).addOnFailureListener(new SaveResultHandler(driveTaskHandler, 3)).addOnSuccessListener(new j_2(inAppReviewManager)).addOnCompleteListener(new ActivityConsumer(inAppReviewManager));
                return;
            }
            driveTaskHandler.getClass();
            Log.d("InAppReviewManager", "onComplete: reviewInfo null ");
            return;
        }
        Log.d("InAppReviewManager", "onComplete: request error");
        driveTaskHandler.getClass();
    }

    @Override
    public final void invoke(Object listener) {
        a_2.h0((b_2.a_2) this.a, (com.applovin.exoplayer2.h.m_2) this.c, (b_2) listener);
    }

    @Override
    public final Object execute() {
        return Uploader.b((Uploader) this.a, (TransportContext) this.c);
    }
}
