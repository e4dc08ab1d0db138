/*
 * Single-field Gson body that serializes as {"reqid": requestId}.
 */
package app.net2;

import com.google.gson.annotations.SerializedName;

public final class RequestIdBody {

    @SerializedName("reqid")
    public String requestId;

    public RequestIdBody(String requestId) {
        this.requestId = requestId;
    }

}
