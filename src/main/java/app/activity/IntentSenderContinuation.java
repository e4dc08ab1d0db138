/*
 * Once the task that produces the Drive picker's IntentSender finishes, launches that sender for a
 * result with request code 1 and no fill-in intent, flags or extras, then returns null.
 */
package app.activity;

import android.content.IntentSender;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.tools.camscanner.base.BaseCloudActivityV3;

public final class IntentSenderContinuation implements Continuation {

    public final BaseCloudActivityV3 activity;

    public IntentSenderContinuation(BaseCloudActivityV3 activity) {
        this.activity = activity;
    }

    @Override
    public Object then(Task task) throws Exception {
        // getResult rethrows the task's failure, so a failed intent-sender task never starts the
        // picker.
        activity.startIntentSenderForResult((IntentSender)task.getResult(), 1, null, 0, 0, 0);
        return null;
    }
}
