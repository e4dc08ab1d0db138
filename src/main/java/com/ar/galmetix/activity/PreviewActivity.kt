/*
 * Shows one saved measurement image full screen and offers info, share and delete actions on it.
 * bindView inflates and checks the layout. initialize then reads the image file and the Index
 * record from the launching intent, loads the image with Picasso, wires the three action rows to
 * onClick and adds a banner. Any exception during that setup is only logged, and the remaining
 * setup steps are skipped. Sharing reuses the unit last stored under "getLastIndexDimUnit", the
 * key SelectUnitActivity writes. Deleting goes through a dialog whose positive answer returns
 * RESULT_OK and closes the screen.
 */
package com.ar.galmetix.activity

import android.app.Activity
import android.content.DialogInterface
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.ar.galmetix.base.BaseActivity
import com.ar.galmetix.base.deleteAR
import com.ar.galmetix.base.showDimensionInfoList
import com.ar.galmetix.model.Index
import com.ar.galmetix.repository.ARRepository
import com.google.android.material.appbar.MaterialToolbar
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.squareup.picasso.Picasso
import app.ui.binding.ActivityPreviewBinding
import app.ui.ShareHelper
import app.ui.getExternalFile
import java.io.File

class PreviewActivity : BaseActivity(), View.OnClickListener {

    /**
     * Image shown on screen, taken from the "filepath" extra; null until initialize reads it.
     */
    private var previewFile : File?= null
    /**
     * Measurement record from the "INDEX_DATA" extra, used by the info, share and delete actions;
     * it stays null if the extra is absent.
     */
    private var indexData : Index ?= null

    /**
     * Views of the inflated layout; null until bindView has found every required child.
     */
    private var binding: ActivityPreviewBinding? = null

    override fun bindView() {
        val view = layoutInflater.inflate(R.layout.activity_preview, null, false)
        // Every child view is required; the id of the first missing one is reported.
        var id = R.id.actionDelete
        val actionDelete = ViewBindings.findChildViewById(view, R.id.actionDelete) as LinearLayoutCompat?
        if (actionDelete != null) {
            id = R.id.actionInfo
            val actionInfo = ViewBindings.findChildViewById(view, R.id.actionInfo) as LinearLayoutCompat?
            if (actionInfo != null) {
                id = R.id.actionShare
                val actionShare = ViewBindings.findChildViewById(view, R.id.actionShare) as LinearLayoutCompat?
                if (actionShare != null) {
                    id = R.id.adsBanner
                    val adsBanner = ViewBindings.findChildViewById(view, R.id.adsBanner) as LinearLayoutCompat?
                    if (adsBanner != null) {
                        id = R.id.bottom_navigation
                        if ((ViewBindings.findChildViewById(view, R.id.bottom_navigation) as LinearLayoutCompat?) != null) {
                            id = R.id.iv
                            val previewImage = ViewBindings.findChildViewById(view, R.id.iv) as AppCompatImageView?
                            if (previewImage != null) {
                                id = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as MaterialToolbar?
                                if (toolbar != null) {
                                    // The bottom_navigation row is checked for presence but not
                                    // kept in the binding; the root must be a ConstraintLayout or
                                    // this cast throws.
                                    binding = ActivityPreviewBinding(view as ConstraintLayout, actionDelete, actionInfo,
                                        actionShare, adsBanner, previewImage, toolbar)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id left by the last failed lookup into its resource name for the error
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getView(): View? {
        // Null if bindView has not completed, since binding is set only on success.
        return binding?.rootView
    }

    override fun initialize() {
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        binding?.toolbar?.setNavigationIcon(ContextCompat.getDrawable(this , R.drawable.ic_home_back))
        binding?.toolbar?.setNavigationIconTint(ContextCompat.getColor(this ,R.color.white))
        // onBackPressed here only calls super, so both back routes behave the same.
        binding?.toolbar?.setNavigationOnClickListener { super.onBackPressed() }

        try {
            // A missing or non-File extra makes this cast throw; the catch below then logs it and
            // skips image loading, the listeners and the banner.
            previewFile = intent.getSerializableExtra("filepath") as File
            indexData = intent.getParcelableExtra("INDEX_DATA")

            ARRepository(this)

            Log.d(TAG, "initialize098765432 A14 : $indexData")

            Log.d(TAG1, "initialize 0000: $previewFile")
            // previewFile is non-null here because the cast above succeeded; Picasso loads it into
            // the image view asynchronously.
            Picasso.get().load(previewFile!!).into(binding?.previewImage)

            binding?.actionInfo?.setOnClickListener(this)
            binding?.actionShare?.setOnClickListener(this)
            binding?.actionDelete?.setOnClickListener(this)

            binding?.adsBanner?.addView(getBanner())
        } catch (e: Exception) {
            Log.d(TAG, "PreviewActivity error: ${e.message}")
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


    override fun onClick(view: View?) {
        // A null view yields a null id, which matches no branch.
        when(view?.id) {
            R.id.actionInfo -> showDimensionInfoList(indexData , false)

            R.id.actionShare -> {

                when{
                    // Without a record or an image path, the share tap does nothing.
                    indexData != null && indexData?.imgpath != null -> {
                        val file = getExternalFile(indexData?.imgpath!!)

                        val preference = PreferenceManager.getDefaultSharedPreferences(this)
                        val editor = preference.edit()
                        // Reads the unit SelectUnitActivity stores under this key; it is "NA" when
                        // no unit has been chosen yet.
                        val unit = preference.getString("getLastIndexDimUnit" , "NA")

                        if (unit != null) {
                            ShareHelper.shareImage(this, file, unit)
                        }

                    }
                }
            }

            R.id.actionDelete -> {

                deleteAR(indexData , object : BaseActivity.DialogActionListener {
                    override fun onNegative(di: DialogInterface?) {
                        di?.dismiss()
                    }

                    // setResult comes before finish so the launching screen receives RESULT_OK
                    // when this one closes.
                    override fun onPositive(di: DialogInterface?) {
                        setResult(Activity.RESULT_OK)
                        finish()
                        di?.dismiss()
                    }
                })

            }
        }
    }

    companion object {
        private const val TAG1 = "CheckingFilePath"
        private const val TAG = "PreviewActivity"

        /** The toolbar's back: the plain back of the screen. */
        @JvmStatic
        fun callSuperBackPressed(activity: PreviewActivity) = activity.onBackPressed()
    }
}
