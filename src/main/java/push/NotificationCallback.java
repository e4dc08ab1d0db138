/*
 * Callback for the notification request. A success string goes to InhouseApiClient.parseResponse
 * with a ConfigResponseHandler that reaches the service through this object; an error is only
 * printed.
 */
package push;

import inhouse.InhouseApiClient;

import engine.app.MyFirebaseMessagingService;

import app.ads.AdCallback;

public final class NotificationCallback implements AdCallback {
    public final MyFirebaseMessagingService service;

    public NotificationCallback(MyFirebaseMessagingService myFirebaseMessagingService) {
        this.service = myFirebaseMessagingService;
    }

    @Override
    public final void onResult(Object obj, int i) {
        // A new client and handler are made for each response, and nothing is kept between calls.
        new InhouseApiClient().parseResponse(obj.toString(), new ConfigResponseHandler(this));
    }

    @Override
    public final void onError(int i, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append("response on notification ERROR ");
        sb.append(str);
        System.out.println(sb.toString());
    }
}
