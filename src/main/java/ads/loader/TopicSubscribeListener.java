/*
 * Tracks the results of per-topic subscribe tasks. Each success adds the topic to the loader's
 * subscribedTopics. When that collection reaches the size of the loader's topics, it calls
 * subscribeTopics with subscribedTopics, sets "allsubscribeTopic" and stores the current app
 * version under "key_topic_app_ver". Failures are only printed.
 */
package ads.loader;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.ui.PrefsEditor;

public final class TopicSubscribeListener implements OnCompleteListener<Void> {
    public final AdConfigLoader engine;

    public final String topic;

    public TopicSubscribeListener(AdConfigLoader adConfigLoader, String str) {
        this.engine = adConfigLoader;
        this.topic = str;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            this.engine.subscribedTopics.add(this.topic);
            // Completion is judged by comparing sizes alone. With 3 topics, the third recorded
            // success triggers the block below.
            if (this.engine.topics.size() == this.engine.subscribedTopics.size()) {
                System.out.println("task successfull for all topics");
                this.engine.subscribeTopics(this.engine.subscribedTopics);
                PrefsEditor adListenerHelper = this.engine.prefs;
                adListenerHelper.editor.putBoolean("allsubscribeTopic", true);
                adListenerHelper.editor.commit();
                PrefsEditor adListenerHelper2 = this.engine.prefs;
                String str = this.engine.appVersion;
                adListenerHelper2.editor.putString("key_topic_app_ver", str);
                adListenerHelper2.editor.commit();
            }
            StringBuilder alpha = new StringBuilder("Subscribed to ");
            alpha.append(this.topic);
            alpha.append(" topic");
            System.out.println(alpha.toString());
            return;
        }
        StringBuilder alpha2 = new StringBuilder("Failed to subscribe to ");
        alpha2.append(this.topic);
        alpha2.append(" topic");
        System.out.println(alpha2.toString());
    }
}
