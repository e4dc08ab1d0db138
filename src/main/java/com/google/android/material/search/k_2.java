/*
 * Routes one click to an action chosen by the mode given at construction. Each case casts target
 * to the class that mode expects, so pairing a target with the wrong mode throws
 * ClassCastException on the click.
 */
package com.google.android.material.search;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tools.qr.activities.CreateQRActivity;
import com.tools.qr.fragment.HistoryFragment;

import java.util.ArrayList;

import app.adapter.HistoryAdapter;
import app.model.QrModel;

/**
 * Click dispatcher: the target and the case number choose the action (5: the calendar form's
 * start date, 6: share the items ticked in history).
 */
public final class k_2 implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public k_2(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Mode 3 logs out of the cloud screen and mode 4 closes the share screen. A mode with no
        // case does nothing.
        switch (mode) {
            case 3:
                ((com.tools.camscanner.drive.ui.CloudRetrieveActivity) target).onLogoutClicked(view);
                return;
            case 4:
                ((com.tools.camscanner.landing.ui.ShareDetailsActivity) target).finish();
                return;
            case 5:
                ((CreateQRActivity) target).showDatePicker(0);
                return;
            case 6:
                HistoryFragment fragment = (HistoryFragment) target;
                HistoryAdapter adapter = fragment.adapter;
                // With no adapter or an empty selection, the click ends and nothing is shared.
                if (adapter == null || adapter.selected.isEmpty()) {
                    return;
                }
                StringBuilder text = new StringBuilder();
                ArrayList<Uri> images = new ArrayList<>();
                for (QrModel model : adapter.selected) {
                    // Each ticked item adds one line, "title: content". Two items A/x and B/y give
                    // "A: x\nB: y\n".
                    text.append(model.title).append(": ").append(model.content).append('\n');
                    images.add(Uri.parse(String.valueOf(model.date)));
                }
                // All items go into one ACTION_SEND_MULTIPLE intent. The read-grant flag lets the
                // chosen app open the stream URIs.
                Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                        .putExtra(Intent.EXTRA_TEXT, text.toString())
                        .putParcelableArrayListExtra(Intent.EXTRA_STREAM, images)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fragment.startActivity(Intent.createChooser(share, "Share"));
                // Selection mode ends only after the chooser starts, because the text and the URI
                // list were already built from the selection.
                fragment.exitSelectionMode();
                return;
            default:
        }
    }
}
