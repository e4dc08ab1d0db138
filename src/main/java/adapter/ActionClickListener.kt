/*
 * Handles clicks for several screens through one View.OnClickListener, where the action number
 * picks both the branch and the type that owner is cast to. Action 0 copies a tapped text view's
 * text to the clipboard, and 1 runs the length conversion on a LengthFragment's inputs. Action 2
 * hands the click to BaseActivity, 3 resets the share options on a ShareDetailsActivity, and any
 * other number opens a ScanResultActivity's raw content as a URI. No state is kept between clicks;
 * every value is read from the owner or the view when the click arrives.
 */
package adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.calculator.LengthFragment
import analytics.AnalyticsLogger
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.tools.camscanner.base.BaseActivity
import com.tools.camscanner.landing.ui.ShareDetailsActivity
import com.tools.qr.activities.ScanResultActivity
import ads.loader.AdManager
import android.widget.TextView
import app.base.BaseCopyFragment

// Shared click handler; the action number selects what the owner does on click.
class ActionClickListener(
    private val owner: Any,
    private val action: Int
) :
    View.OnClickListener {

    /**
     * The owner passed to the constructor must be of the type the action expects. Each branch
     * casts it without a check, so a mismatch throws ClassCastException at click time, not when
     * the listener is built.
     */
    override fun onClick(view: View) {
            when (action) {
                0 -> {
                    val adapter = owner as DimensionInfoAdapter
                    // Copies the tapped value view's text (each row has its own view).
                    val context: Context? = view.context
                    context?.let {

                        // The clicked view itself must be a TextView. Its text is read at click
                        // time, so the copy holds whatever the view shows at that moment.
                        val text =
                            (view as TextView).text.toString()
                        val clipboardManager: ClipboardManager =
                            context.getSystemService(
                                Context.CLIPBOARD_SERVICE
                            ) as ClipboardManager
                        val clipData = ClipData.newPlainText("text", text)
                        clipboardManager.setPrimaryClip(clipData)
                        Toast.makeText(context, "Copy To Clipboard", Toast.LENGTH_SHORT).show()
                    }
                }
                1 -> {
                    val fragment = owner as LengthFragment
                    // A null binding turns the text into the string "null", which is not empty.
                    // That case passes this check and then throws at the !! assertions below.
                    val isEmpty =
                        TextUtils.isEmpty(fragment.binding?.valueEdit?.text.toString())
                    if (isEmpty) {
                        fragment.binding?.valueEdit?.error =
                            fragment.context?.resources?.getString(R.string.enter_value)
                        fragment.binding?.valueEdit?.requestFocus()
                    } else {
                        val from: Int =
                            fragment.binding?.fromSpinner?.selectedItemPosition!!
                        val to: Int = fragment.binding?.toSpinner?.selectedItemPosition!!
                        // Text that is not empty but not a number, such as "1.2.3", gets the same
                        // error and focus as empty text. It ends onClick here and leaves
                        // resultText unchanged.
                        var temp: Double =
                            fragment.binding?.valueEdit?.text.toString().toDoubleOrNull() ?: run {
                                fragment.binding?.valueEdit?.error =
                                    fragment.context?.resources?.getString(R.string.enter_value)
                                fragment.binding?.valueEdit?.requestFocus()
                                return
                            }

                        // Convert the value to meters first, then to the target unit
                        if (from != to) {
                            // Index 3 leaves the value unchanged, so every other index is scaled
                            // to and from it. For example, from 1 and to 2 with input 2500 gives
                            // 2500 / 1000 = 2.5, then 2.5 * 100 = 250. An index outside 0 to 8
                            // sets the value to zero. Each scaling branch first asserts that
                            // unitConverter is not null, so a null converter throws before any
                            // arithmetic.
                            when (from) {
                                0 -> {
                                    fragment.unitConverter!!
                                    temp /= 1000000000
                                }
                                1 -> {
                                    fragment.unitConverter!!
                                    temp /= 1000
                                }
                                2 -> {
                                    fragment.unitConverter!!
                                    temp /= 100
                                }
                                3 -> {
                                }
                                4 -> {
                                    fragment.unitConverter!!
                                    temp *= 1000
                                }
                                5 -> {
                                    fragment.unitConverter!!
                                    temp /= 39.3701
                                }
                                6 -> {
                                    fragment.unitConverter!!
                                    temp /= 3.28084
                                }
                                7 -> {
                                    fragment.unitConverter!!
                                    temp /= 1.09361
                                }
                                8 -> {
                                    fragment.unitConverter!!
                                    temp /= 0.000621371
                                }
                                else -> temp = 0.0
                            }
                            // Index 3 falls into the empty else and keeps the base value as it is.
                            // When from equals to, both steps are skipped and the input is shown
                            // exactly as parsed.
                            when (to) {
                                0 -> {
                                    fragment.unitConverter!!
                                    temp *= 1000000000
                                }
                                1 -> {
                                    fragment.unitConverter!!
                                    temp *= 1000
                                }
                                2 -> {
                                    fragment.unitConverter!!
                                    temp *= 100
                                }
                                4 -> {
                                    fragment.unitConverter!!
                                    temp /= 1000
                                }
                                5 -> {
                                    fragment.unitConverter!!
                                    temp *= 39.3701
                                }
                                6 -> {
                                    fragment.unitConverter!!
                                    temp *= 3.28084
                                }
                                7 -> {
                                    fragment.unitConverter!!
                                    temp *= 1.09361
                                }
                                8 -> {
                                    fragment.unitConverter!!
                                    temp *= 0.000621371
                                }
                                else -> {
                                }
                            }
                        }
                        // The Double is shown through string templating, so very large or very
                        // small results appear in exponent form. For example, from 3 to 0 with
                        // input 1 gives 1 * 1000000000, shown as 1.0E9.
                        fragment.binding?.resultText?.text = "$temp"
                        // requireActivity and requireContext throw if the fragment is detached.
                        // This branch therefore relies on the click arriving while the fragment is
                        // attached.
                        BaseCopyFragment.hideKeyboard(fragment.requireActivity())

                        fragment.requireContext().let {
                            AnalyticsLogger.logEvent(it, "BTN_CALCULATE_LENGTH")
                        }

                    }
                }
                2 -> {
                    val baseActivity = owner as BaseActivity
                    // Delegates to a static helper on BaseActivity, passing the clicked view along
                    // with the activity.
                    BaseActivity.finishOnToolbar2Click(baseActivity, view)
                }
                3 -> {
                    val shareDetailsActivity = owner as ShareDetailsActivity
                    // Unchecks all three radio buttons and records share type 3 before hiding the
                    // password layout. This branch does not check any radio of its own.
                    shareDetailsActivity.jpgRadio.isChecked =
                        false
                    shareDetailsActivity.pdfRadio.isChecked =
                        false
                    shareDetailsActivity.driveRadio.isChecked =
                        false
                    shareDetailsActivity.shareType = 3
                    shareDetailsActivity.hidePasswordLayout()
                }
                else -> {
                    val scanResultActivity = owner as ScanResultActivity
                    val resultTW: String? =
                        scanResultActivity.rawContent
                    // The flag is cleared before the launch attempt and is not restored here, even
                    // when the launch fails.
                    AdManager.showAdOnResume = false
                    try {
                        // Any exception from parsing rawContent or starting the activity, such as
                        // no app handling the URI, is caught and shown as a toast instead.
                        val anInt = Intent(Intent.ACTION_VIEW)
                        anInt.data = Uri.parse(resultTW)
                        anInt.flags = 268435456
                        scanResultActivity.startActivity(anInt)
                    } catch (e2: Exception) {
                        Toast.makeText(
                            scanResultActivity,
                            "Something went wrong",
                            Toast.LENGTH_LONG
                        ).show();

                    }
                }
            }
        }
    }
