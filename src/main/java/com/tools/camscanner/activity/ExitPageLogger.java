/*
 * Broadcast receiver that only logs. It reads the click_type and click_value string extras and
 * writes them after a fixed prefix to the debug log, changing no state.
 */
package com.tools.camscanner.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class ExitPageLogger extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String type = "Checking ExitPage On Receive..";

        // A missing extra comes back null and is concatenated into the log line as the text
        // "null".
        String clickType = intent.getStringExtra("click_type");
        String clickValue = intent.getStringExtra("click_value");

        Log.d("EXitPageWithType",type+clickType+"  "+clickValue);
    }
}
