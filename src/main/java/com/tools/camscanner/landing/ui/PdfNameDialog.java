/*
 * Shows a dialog without a title bar that has one text field and a confirm view, and passes the
 * typed name to a NameListener that the caller assigns to the public listener field before calling
 * show. A confirm click hides the keyboard. On empty input it shows a toast and keeps the dialog
 * open; otherwise it reports the text and dismisses.
 */
package com.tools.camscanner.landing.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

public final class PdfNameDialog extends Dialog {
    public EditText nameEditText;
    public TextView confirmButton;
    public Activity activity;
    public PdfNameDialog.NameListener listener;

    public PdfNameDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }



    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE, and window features must be requested before
        // setContentView, so this call has to stay above it.
        this.requestWindowFeature(1);
        this.setContentView(R.layout.custom_enter_blocklayout);
        this.nameEditText = (EditText)this.findViewById(R.id.frg_name);
        this.confirmButton = (TextView)this.findViewById(R.id.blocked);
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ((InputMethodManager)PdfNameDialog.this.activity.getSystemService("input_method")).hideSoftInputFromWindow(PdfNameDialog.this.confirmButton.getWindowToken(), 0);
                String nametext;
                if (PdfNameDialog.this.nameEditText.getText().length() <= 0) {
                    Toast.makeText(PdfNameDialog.this.activity, "Please enter name", Toast.LENGTH_SHORT).show();
                    nametext = null;

                } else {
                    nametext = PdfNameDialog.this.nameEditText.getText().toString();
                }

                // The length test is repeated here, so the listener only ever receives non-empty
                // text and the null set for empty input is never passed on. Without a listener,
                // the dialog still dismisses.
                if (PdfNameDialog.this.nameEditText.getText().length() > 0) {
                    if (PdfNameDialog.this.listener != null) {
                        PdfNameDialog.this.listener.onNameEntered(nametext);
                    }

                    PdfNameDialog.this.dismiss();
                }
            }
        });
    }

    public interface NameListener {
        void onNameEntered(String name);
    }
}
