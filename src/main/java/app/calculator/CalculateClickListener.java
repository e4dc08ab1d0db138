/*
 * Handles two clicks chosen by actionId. Id 0 reads the area input, converts it between the units
 * picked in two spinners and shows the result. Any other id switches the share screen to the
 * non-secure option. The conversion passes through the unit at spinner index 2: the value is first
 * scaled into that unit by the from-index, then out of it by the to-index. Empty or unparsable
 * input sets an error on the field and returns before any result is written.
 */
package app.calculator;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.landing.ui.ShareDetailsActivity;

import analytics.AnalyticsLogger;
import app.base.BaseCopyFragment;
import app.ui.binding.AreaBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CalculateClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public CalculateClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                CharSequence charSequence = null;
                AreaFragment areaFragment = (AreaFragment) this.target;
                int i = AreaFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(areaFragment, "this$0");
                AreaBinding areaBinding = areaFragment.binding;
                AppCompatEditText inputEdit;
                // Empty input sets the enter_value error and focuses the field, then returns, so
                // no result, keyboard change or analytics event follows.
                if (TextUtils.isEmpty(String.valueOf((areaBinding == null || (inputEdit = areaBinding.inputEdit) == null) ? null : inputEdit.getText()))) {
                    AreaBinding areaBinding2 = areaFragment.binding;
                    TextView textView = areaBinding2 != null ? areaBinding2.inputEdit : null;
                    if (textView != null) {
                        Context context = areaFragment.getContext();
                        Resources resources = context != null ? context.getResources() : null;
                        if (resources != null) {
                            charSequence = resources.getString(R.string.enter_value);
                        }
                        textView.setError(charSequence);
                    }
                    AreaBinding areaBinding3 = areaFragment.binding;
                    if (areaBinding3 != null) {
                        View view2 = areaBinding3.inputEdit;
                        if (view2 != null) {
                            view2.requestFocus();
                        }
                    }
                    return;
                }
                AreaBinding areaBinding4 = areaFragment.binding;
                AdapterView<?> fromUnitView;
                Integer valueOf = (areaBinding4 == null || (fromUnitView = areaBinding4.fromUnit) == null) ? null : Integer.valueOf(fromUnitView.getSelectedItemPosition());
                // Throws if the binding or the from spinner is missing; the check on the to
                // spinner below works the same way.
                Intrinsics.checkNotNull(valueOf);
                int intValue = valueOf.intValue();
                AreaBinding areaBinding5 = areaFragment.binding;
                AdapterView<?> toUnitView;
                Integer valueOf2 = (areaBinding5 == null || (toUnitView = areaBinding5.toUnit) == null) ? null : Integer.valueOf(toUnitView.getSelectedItemPosition());
                Intrinsics.checkNotNull(valueOf2);
                int intValue2 = valueOf2.intValue();
                AreaBinding areaBinding6 = areaFragment.binding;
                AppCompatEditText appCompatEditText;
                if (areaBinding6 != null && (appCompatEditText = areaBinding6.inputEdit) != null) {
                    charSequence = appCompatEditText.getText();
                }
                // Text that is not a number, such as a lone ".", makes parseDouble throw
                // NumberFormatException, which gets the same error as an empty input.
                double parseDouble;
                try {
                    parseDouble = Double.parseDouble(String.valueOf(charSequence));
                } catch (NumberFormatException e) {
                    if (areaBinding6 != null && areaBinding6.inputEdit != null && areaFragment.getContext() != null) {
                        areaBinding6.inputEdit.setError(areaFragment.getContext().getResources().getString(R.string.enter_value));
                    }
                    return;
                }
                // Equal indexes skip both scaling steps, so an input of 3.5 is shown as 3.5.
                if (intValue != intValue2) {
                    // Scales into the index 2 unit; a from-index outside 0 to 5 turns the value
                    // into 0.0. Each scaling step also requires presenter to be non-null and
                    // throws otherwise.
                    if (intValue == 0) {
                        Intrinsics.checkNotNull(areaFragment.presenter);
                        parseDouble /= 1000000;
                    } else if (intValue == 1) {
                        Intrinsics.checkNotNull(areaFragment.presenter);
                        parseDouble /= 10000;
                    } else if (intValue == 2) {
                        // index 2 is the base unit: no conversion
                    } else if (intValue == 3) {
                        Intrinsics.checkNotNull(areaFragment.presenter);
                        parseDouble *= 1000000;
                    } else if (intValue == 4) {
                        Intrinsics.checkNotNull(areaFragment.presenter);
                        parseDouble *= 4046.86;
                    } else if (intValue != 5) {
                        parseDouble = 0.0d;
                    } else {
                        Intrinsics.checkNotNull(areaFragment.presenter);
                        parseDouble *= 10000;
                    }
                    // Scales out of the index 2 unit; to-index 2, or any index above 5, leaves the
                    // value as it is. Example: 2 from index 4 to index 5 gives 2 * 4046.86 =
                    // 8093.72, then 8093.72 / 10000 = 0.809372. Another: 5 from index 1 to index 0
                    // gives 5 / 10000 = 0.0005, then 0.0005 * 1000000 = 500.0.
                    if (intValue2 != 0) {
                        if (intValue2 == 1) {
                            Intrinsics.checkNotNull(areaFragment.presenter);
                            parseDouble *= 10000;
                        } else if (intValue2 == 3) {
                            Intrinsics.checkNotNull(areaFragment.presenter);
                            parseDouble /= 1000000;
                        } else if (intValue2 == 4) {
                            Intrinsics.checkNotNull(areaFragment.presenter);
                            parseDouble /= 4046.86;
                        } else if (intValue2 == 5) {
                            Intrinsics.checkNotNull(areaFragment.presenter);
                            parseDouble /= 10000;
                        }
                    } else {
                        Intrinsics.checkNotNull(areaFragment.presenter);
                        parseDouble *= 1000000;
                    }
                }
                AreaBinding areaBinding7 = areaFragment.binding;
                TextView resultView;
                if (areaBinding7 != null && (resultView = areaBinding7.resultText) != null) {
                    // Concatenating a double uses Double.toString, so 500 shows as "500.0", and
                    // values of ten million or more use exponent form, such as "1.0E7".
                    resultView.setText("" + parseDouble);
                }
                FragmentActivity requireActivity = areaFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // The keyboard is hidden and the event logged only after a result has been
                // written.
                BaseCopyFragment.hideKeyboard(requireActivity);
                Context requireContext = areaFragment.requireContext();
                if (requireContext != null) {
                    AnalyticsLogger.logEvent(requireContext, "BTN_CALCULATE_AREA");
                    return;
                }
                return;
            }
            default: {
                ShareDetailsActivity shareDetailsActivity = (ShareDetailsActivity) this.target;
                // Unchecks the secure option, recolors both labels so the non-secure one is marked
                // as selected, and records the choice in nonSecure; the default branch of
                // ResetClickListener does the reverse.
                shareDetailsActivity.secureRadio.setChecked(false);
                shareDetailsActivity.binding.nonSecureLabel.setTextColor(shareDetailsActivity.getResources().getColor(R.color.share_dialog_color));
                shareDetailsActivity.binding.secureLabel.setTextColor(shareDetailsActivity.getResources().getColor(R.color.menu_clicked));
                shareDetailsActivity.nonSecure = true;
                return;
            }
        }
    }
}
