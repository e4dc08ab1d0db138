/*
 * Gson element for one topic, written as an object with a topicName key.
 */
package app.net2;

import com.google.gson.annotations.SerializedName;

public final class Topic {

    @SerializedName("topicName")
    public String topicName;

    public Topic(String topicName) {
        this.topicName = topicName;
    }

}
