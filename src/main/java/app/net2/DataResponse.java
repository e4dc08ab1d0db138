/*
 * Gson target for a response whose one mapped value is the data string.
 */
package app.net2;

import com.google.gson.annotations.SerializedName;

public final class DataResponse {
    @SerializedName("data")
    public String data;
}
