package payloads;

import com.google.gson.annotations.SerializedName;

/**
 * A push or scheduled notification: status "0" is valid; type is "master_update" or type1..type5;
 * title, message and link fill the notification.
 */
public final class AlarmPayload {
    @SerializedName(value = "status", alternate = {"a"})
    public String status;
    @SerializedName(value = "type", alternate = {"b"})
    public String type;
    public String title;
    public String message;
    public String link;
}
