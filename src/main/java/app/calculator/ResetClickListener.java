/*
 * Runs one of three click actions picked by actionId. Id 0 clears the area calculator's input and
 * result, shows a reset toast, hides the keyboard and logs the clean event. Id 1 launches the
 * document view's suspend setup on its main scope. Any other id switches the share screen to the
 * secure option. The target must be of the type that its branch casts to.
 */
package app.calculator;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.fragment.ViewCaptureDocument;
import com.tools.camscanner.landing.ui.ShareDetailsActivity;

import analytics.AnalyticsLogger;
import app.base.BaseCopyFragment;
import app.ui.binding.AreaBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ResetClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public ResetClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        switch (i) {
            case 0: {
                AreaFragment areaFragment = (AreaFragment) this.target;
                int i2 = AreaFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(areaFragment, "this$0");
                AreaBinding areaBinding = areaFragment.binding;
                if (areaBinding != null) {
                    AppCompatEditText appCompatEditText = areaBinding.inputEdit;
                    if (appCompatEditText != null) {
                        // After this, the next click on calculate in CalculateClickListener gets
                        // the empty-input error until a value is entered.
                        appCompatEditText.setText("");
                    }
                }
                AreaBinding areaBinding2 = areaFragment.binding;
                if (areaBinding2 != null) {
                    TextView textView = areaBinding2.resultText;
                    if (textView != null) {
                        textView.setText("");
                    }
                }
                Context context = areaFragment.getContext();
                Resources resources = context != null ? context.getResources() : null;
                // With no context the toast still shows, with the text "null".
                String valueOf = String.valueOf(resources != null ? resources.getString(R.string.successfully_reset) : null);
                areaFragment.showToast(valueOf);
                // requireActivity and requireContext throw if the fragment is detached, so this
                // branch expects an attached fragment.
                FragmentActivity requireActivity = areaFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                BaseCopyFragment.hideKeyboard(requireActivity);
                Context requireContext = areaFragment.requireContext();
                if (requireContext != null) {
                    AnalyticsLogger.logEvent(requireContext, "BTN_CLEAN_AREA");
                    break;
                }
                break;
            }
            case 1:
                ViewCaptureDocument viewCaptureDocument = (ViewCaptureDocument) this.target;
                int i3 = ViewCaptureDocument.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(viewCaptureDocument, "this$0");
                // Starts at once with CoroutineStart.DEFAULT and no extra context, so it runs in
                // mainScope's own context and is cancelled with that scope; onClick returns
                // without waiting for it.
                BuildersKt.launch(viewCaptureDocument.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> viewCaptureDocument.viewCreatedSuspend(scope, continuation));
                break;
            default:
                ShareDetailsActivity shareDetailsActivity = (ShareDetailsActivity) this.target;
                // Mirror of the default branch in CalculateClickListener: unchecks non-secure,
                // swaps the label colors so the secure label is highlighted, and sets nonSecure to
                // false.
                shareDetailsActivity.nonSecureRadio.setChecked(false);
                shareDetailsActivity.binding.secureLabel.setTextColor(shareDetailsActivity.getResources().getColor(R.color.share_dialog_color));
                shareDetailsActivity.binding.nonSecureLabel.setTextColor(shareDetailsActivity.getResources().getColor(R.color.menu_clicked));
                shareDetailsActivity.nonSecure = false;
                break;
        }
    }
}
