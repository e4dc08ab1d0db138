/*
 * Prints the topic once its unsubscribe task completes, without checking whether the task
 * succeeded. It holds only the topic name and no reference to the loader.
 */
package ads.loader;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TopicUnsubscribeListener implements OnCompleteListener<Void> {
    public final String topic;

    public TopicUnsubscribeListener(String str) {
        this.topic = str;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<Void> task) {
        StringBuilder alpha = new StringBuilder("EngineHandler.createTopics unsubscribeTopic ");
        alpha.append(this.topic);
        System.out.println(alpha.toString());
    }
}
