/*
 * Runs one of four click actions picked by actionId. Id 0 clears the length calculator's input and
 * result, shows a reset toast, hides the keyboard and logs the clean event. Id 1 selects share
 * type 2 on the share screen. Id 2 acts as back in the batch scan screen. Any other id starts a
 * web search for the scan result's text. Each branch casts the target to its own type, so the id
 * and the target must match.
 */
package app.calculator;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.landing.ui.ShareDetailsActivity;
import com.tools.qr.activities.BatchScanActivity;
import com.tools.qr.activities.ScanResultActivity;

import ads.loader.AdManager;
import analytics.AnalyticsLogger;
import app.base.BaseCopyFragment;
import app.ui.binding.LengthBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public MenuClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                LengthFragment lengthFragment = (LengthFragment) this.target;
                int i = LengthFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(lengthFragment, "this$0");
                LengthBinding lengthBinding = lengthFragment.binding;
                TextView inputText;
                if (lengthBinding != null && (inputText = lengthBinding.inputText) != null) {
                    inputText.setText("");
                }
                LengthBinding lengthBinding2 = lengthFragment.binding;
                TextView resultText;
                if (lengthBinding2 != null && (resultText = lengthBinding2.resultText) != null) {
                    resultText.setText("");
                }
                Context context = lengthFragment.getContext();
                Resources resources = context != null ? context.getResources() : null;
                // With no context the toast still shows, with the text "null".
                String valueOf = String.valueOf(resources != null ? resources.getString(R.string.successfully_reset) : null);
                lengthFragment.showToast(valueOf);
                FragmentActivity requireActivity = lengthFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                BaseCopyFragment.hideKeyboard(requireActivity);
                Context requireContext = lengthFragment.requireContext();
                if (requireContext != null) {
                    AnalyticsLogger.logEvent(requireContext, "BTN_CLEAN_LENGTH");
                    return;
                }
                return;
            }
            case 1:
                ShareDetailsActivity shareDetailsActivity = (ShareDetailsActivity) this.target;
                // Clears the other three type radios by hand and stores shareType 2, then hides
                // the password layout.
                shareDetailsActivity.pdfRadio.setChecked(false);
                shareDetailsActivity.zipRadio.setChecked(false);
                shareDetailsActivity.driveRadio.setChecked(false);
                shareDetailsActivity.shareType = 2;
                shareDetailsActivity.hidePasswordLayout();
                return;
            case 2:
                BatchScanActivity batchScanActivity = (BatchScanActivity) this.target;
                int i2 = BatchScanActivity.DEFAULT_COUNT;
                Intrinsics.checkNotNullParameter(batchScanActivity, "this$0");
                batchScanActivity.onBackPressed();
                return;
            default:
                ScanResultActivity scanResultActivity = (ScanResultActivity) this.target;
                int i3 = ScanResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
                String str2 = scanResultActivity.displayText;
                // The flag is cleared before the search activity is launched, even when that
                // launch then fails.
                AdManager.showAdOnResume = false;
                try {
                    Intent intent = new Intent("android.intent.action.WEB_SEARCH");
                    // The intent names one package and activity, so starting it throws when that
                    // app is absent; the catch turns any such exception into a generic toast.
                    intent.setClassName("com.google.android.googlequicksearchbox", "com.google.android.googlequicksearchbox.SearchActivity");
                    // The query is the activity's displayText, which is passed as it is, even when
                    // null.
                    intent.putExtra("query", str2);
                    scanResultActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(scanResultActivity, "Something went wrong", Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }
}
