/*
 * Sends an email through QrUtils.sendEmail, with the address, subject and body read from three
 * Ref.ObjectRef holders at click time, so the values used are whatever the activity last stored in
 * them. Each element must be a String or null; any other type fails the cast.
 */
package app.click;

import android.view.View;

import com.tools.qr.activities.ScanResultActivity;

import app.qrcode.QrUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class EmailClickListener implements View.OnClickListener {
    public final ScanResultActivity activity;
    public final Ref.ObjectRef mail;
    public final Ref.ObjectRef subject;
    public final Ref.ObjectRef body;

    public EmailClickListener(ScanResultActivity activity, Ref.ObjectRef mail, Ref.ObjectRef subject, Ref.ObjectRef body) {
        this.activity = activity;
        this.mail = mail;
        this.subject = subject;
        this.body = body;
    }

    @Override
    public final void onClick(View view) {
        ScanResultActivity scanResultActivity = this.activity;
        Ref.ObjectRef mailHolder = this.mail;
        Ref.ObjectRef subjectHolder = this.subject;
        Ref.ObjectRef bodyHolder = this.body;
        int scanDefault = ScanResultActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
        // All four checks run before the send, so a missing holder throws and no email screen
        // opens.
        Intrinsics.checkNotNullParameter(mailHolder, "$mail1");
        Intrinsics.checkNotNullParameter(subjectHolder, "$sub1");
        Intrinsics.checkNotNullParameter(bodyHolder, "$body1");
        QrUtils.sendEmail(scanResultActivity, (String) mailHolder.element, (String) subjectHolder.element, (String) bodyHolder.element);
    }
}
