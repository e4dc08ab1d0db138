/*
 * Opens the calendar's insert-event screen, prefilled with a start time, an end time and a title
 * taken from shared Ref.ObjectRef holders. The holders are read at click time, so the values used
 * are whatever the activity last stored in them after building the listener. Nothing happens
 * unless both dates are set.
 */
package app.click;

import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;

import com.tools.qr.activities.ScanResultActivity;

import java.util.Calendar;
import java.util.Date;

import ads.loader.AdManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CalendarClickListener implements View.OnClickListener {
    /**
     * When set, the element of startDate and of endDate must be a Date, and the element of title
     * must be a String; otherwise the casts in onClick fail.
     */
    public final Ref.ObjectRef startDate;
    public final Ref.ObjectRef endDate;
    public final ScanResultActivity activity;
    public final Ref.ObjectRef title;

    public CalendarClickListener(ScanResultActivity activity, Ref.ObjectRef startDate, Ref.ObjectRef endDate, Ref.ObjectRef title) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.activity = activity;
        this.title = title;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef startHolder = this.startDate;
        Ref.ObjectRef endHolder = this.endDate;
        ScanResultActivity scanResultActivity = this.activity;
        Ref.ObjectRef titleHolder = this.title;
        int scanDefault = ScanResultActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(startHolder, "$startDate");
        Intrinsics.checkNotNullParameter(endHolder, "$endDate");
        Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
        Intrinsics.checkNotNullParameter(titleHolder, "$title");
        // A null start or end makes the click do nothing and show no message. The title is
        // required to be non-null only once both dates exist.
        Object start = startHolder.element;
        if (start != null) {
            Object end = endHolder.element;
            if (end != null) {
                String titleText = (String) titleHolder.element;
                Date startTime = (Date) start;
                // Each Date is wrapped in a Calendar only to get epoch milliseconds for the
                // beginTime and endTime extras.
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTime(startTime);
                Date endTime = (Date) end;
                Intrinsics.checkNotNullParameter(endTime, "date");
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(endTime);
                Intrinsics.checkNotNullParameter(titleText, "title");
                // The flag is cleared before the launch and stays cleared even if starting the
                // activity fails.
                AdManager.showAdOnResume = false;
                try {
                    Intent intent = new Intent("android.intent.action.INSERT").setData(CalendarContract.Events.CONTENT_URI).putExtra("beginTime", startCalendar.getTimeInMillis()).putExtra("endTime", endCalendar.getTimeInMillis()).putExtra("title", titleText).putExtra("availability", 0);
                    Intrinsics.checkNotNullExpressionValue(intent, "Intent(Intent.ACTION_INS\u2026                        )");
                    scanResultActivity.startActivity(intent);
                } catch (Exception e) {
                    // startActivity throws ActivityNotFoundException when no app handles the
                    // insert intent; that exception is printed and ignored.
                    e.printStackTrace();
                }
            }
        }
    }
}
