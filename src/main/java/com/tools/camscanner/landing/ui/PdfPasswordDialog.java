/*
 * Shows a dialog without a title bar that has a name field and a password field, and passes both
 * to a PasswordListener set on the public listener field. A confirm click hides the keyboard and
 * checks only the password. If it is empty, a toast appears and the dialog stays open; otherwise
 * the listener gets the name and password and the dialog closes. The name field is never checked,
 * so an empty name reaches the listener as an empty string.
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

public final class PdfPasswordDialog extends Dialog {
    public EditText passwordEditText;
    public EditText nameEditText;
    public PdfPasswordDialog.PasswordListener listener;
    public Activity activity;

    public PdfPasswordDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }





    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Requests Window.FEATURE_NO_TITLE, which must happen before setContentView.
        this.requestWindowFeature(1);
        this.setContentView(R.layout.custom_password_block);
        this.nameEditText = (EditText)this.findViewById(R.id.name);
        this.passwordEditText = (EditText)this.findViewById(R.id.password);
        ((TextView)this.findViewById(R.id.blocked)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ((InputMethodManager)PdfPasswordDialog.this.activity.getSystemService("input_method")).hideSoftInputFromWindow(PdfPasswordDialog.this.passwordEditText.getWindowToken(), 0);
                String password;
                if (PdfPasswordDialog.this.passwordEditText.getText().length() <= 0) {
                    Toast.makeText(PdfPasswordDialog.this.activity, "Please enter Password", Toast.LENGTH_SHORT).show();
                    password = null;
                } else {
                    password = PdfPasswordDialog.this.passwordEditText.getText().toString();
                }

                System.out.println("CustomPasswordPage.onClick.." + PdfPasswordDialog.this.passwordEditText.getText().length());
                // This repeats the earlier length test, so the null password from the empty branch
                // never reaches the listener.
                if (PdfPasswordDialog.this.passwordEditText.getText().length() > 0) {
                    if (PdfPasswordDialog.this.listener != null) {
                        // The name is read only here, at click time, and may be empty.
                        String name = PdfPasswordDialog.this.nameEditText.getText().toString();
                        PdfPasswordDialog.this.listener.onPasswordEntered(name, password);
                    }
                    System.out.println("CustomPasswordPage.onClick111.." + PdfPasswordDialog.this.passwordEditText.getText().length());
                    PdfPasswordDialog.this.dismiss();
                }
            }
        });
    }

    public interface PasswordListener {
        void onPasswordEntered(String name, String password);
    }
}
