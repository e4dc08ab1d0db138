/*
 * Groups small helpers. a builds a field descriptor that carries a protobuf tag, b turns a state
 * code into a name, and onFailure logs a failed file creation under the sign-in tag.
 */
package com.google.android.datatransport.runtime;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.sample.driveapimigration.GoogleSignInActivity;
import com.tools.camscanner.cropper.ui.CroppingActivityV3;

import app.util.ThrowingConsumer;

public final class a_2 implements OnFailureListener, ThrowingConsumer {
    /**
     * Example: a(3, builder) returns the descriptor built with an AtProtobuf property whose tag is
     * 3.
     */
    public static FieldDescriptor a(int tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    @Override
    public void accept(Object obj) {
        int position = CroppingActivityV3.DEFAULT_POSITION;
        Thread.currentThread().getName();
    }

    @Override
    public void onFailure(Exception exc) {
        String tag = GoogleSignInActivity.TAG;
        // The exception is passed to Log.e, so its stack trace is logged with the fixed message.
        Log.e("GoogleSignInActivity", "Couldn't create file.", exc);
    }

    /**
     * Codes 1 to 6 map to names; any other value, including 0, returns the four-letter string
     * "null" rather than a null reference.
     */
    public static String b(int state) {
        if (state == 1) {
            return "UNKNOWN";
        }
        if (state == 2) {
            return "INACTIVE";
        }
        if (state == 3) {
            return "SEARCHING";
        }
        if (state == 4) {
            return "FLASH_REQUIRED";
        }
        if (state == 5) {
            return "CONVERGED";
        }
        if (state == 6) {
            return "LOCKED";
        }
        return "null";
    }
}
