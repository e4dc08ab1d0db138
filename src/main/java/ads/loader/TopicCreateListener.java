package ads.loader;

import android.support.v4.media.e_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * When topic creation completes, successful or not, subscribeTopics runs over the full topic list.
 */
public final class TopicCreateListener implements OnCompleteListener<Void> {
    public final AdConfigLoader engine;

    public final String topic;

    public TopicCreateListener(AdConfigLoader adConfigLoader, String str) {
        this.engine = adConfigLoader;
        this.topic = str;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<Void> task) {
        StringBuilder alpha = e_2.d("EngineHandler.createTopics subscribeTopic ");
        alpha.append(this.topic);
        System.out.println(alpha.toString());
        this.engine.subscribeTopics(this.engine.topics);
    }
}
