/*
 * Runs when a topic-creation task completes, whether it succeeded or failed. It prints the topic
 * and asks the loader to subscribe to its full topics list again.
 */
package ads.loader;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TopicCreateListener implements OnCompleteListener<Void> {
    public final AdConfigLoader engine;

    public final String topic;

    public TopicCreateListener(AdConfigLoader adConfigLoader, String str) {
        this.engine = adConfigLoader;
        this.topic = str;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<Void> task) {
        StringBuilder alpha = new StringBuilder("EngineHandler.createTopics subscribeTopic ");
        alpha.append(this.topic);
        System.out.println(alpha.toString());
        this.engine.subscribeTopics(this.engine.topics);
    }
}
