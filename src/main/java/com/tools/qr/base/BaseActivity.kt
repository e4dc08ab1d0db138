/*
 * Supplies shared helpers for the QR screens on top of another base activity. Each navigation
 * helper starts its target activity with its extras and then calls showFullAds, and most of them
 * also log an analytics event first. The class also hands out ad views from the AdManager
 * singleton and shows alert, share and popup dialogs. It asks for the notification permission and
 * converts date strings. For sharing, it writes CSV files exposed through a FileProvider. The pw
 * field is the only state, and showCustomToast uses it to keep at most one popup open.
 */
package com.tools.qr.base

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import config.AdConfig
import ads.loader.AdManager
import app.model.QrModel
import app.qrcode.QrUtils
import analytics.AnalyticsLogger
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.tools.qr.activities.BatchScanActivity
import com.tools.qr.activities.CreateQRActivity
import com.tools.qr.activities.HistoryActivity
import com.tools.qr.activities.QRMainActivity
import com.tools.qr.activities.QRPreviewActivity
import com.tools.qr.activities.ScanResultActivity
import com.tools.qr.activities.SettingActivity
import androidx.core.app.ActivityCompat as PermissionHelper
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.TimeZone

abstract class BaseActivity : com.tools.camscanner.base.BaseActivity() {
    /**
     * Identifies the notification permission request made in askNotificationPermission.
     */
    private val NOTIFICATION_PERMISSION_REQUEST_CODE = 1111
    /**
     * Holds the popup shown last so that the next showCustomToast can dismiss it first.
     */
    private var pw: PopupWindow? = null

    fun showToastMsg(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    fun openQRScanning() {
        startActivity(Intent(this, QRMainActivity::class.java))
        showFullAds()
    }

    fun showSettingPage() {
        startActivity(Intent(this, SettingActivity::class.java))
        showFullAds()
    }

    fun showHistoryPage() {
        startActivity(Intent(this, HistoryActivity::class.java))
        showFullAds()
    }


    fun showPreviewPage(path: String) {
        AnalyticsLogger.logEvent(this, "QR_CREATE_PAGE")
        startActivity(Intent(this, QRPreviewActivity::class.java).putExtra("previewImage", path))
        showFullAds()
    }

    fun showCreateQRPage(position: Int) {
        AnalyticsLogger.logEvent(this, "QR_CREATE_PAGE")
        startActivity(Intent(this, CreateQRActivity::class.java).putExtra("position", position))
        showFullAds()
    }

    /**
     * The QrModel travels as an Intent extra, so its type must be Parcelable or Serializable.
     * "fromDashboard" tells ScanResultActivity where the request came from.
     */
    fun showScanResultPage(qrModel: QrModel,fromDashBoard :Boolean) {
        AnalyticsLogger.logEvent(this, "QR_SCAN_RESULT_PAGE")
        startActivity(
            Intent(
                this, ScanResultActivity::class.java
            ).putExtra("requestQRModel", qrModel)
                .putExtra("fromDashboard",fromDashBoard)
        )
        showFullAds()
    }

    /**
     * Opens the same screen as showScanResultPage but passes "isEditEnable" instead of
     * "fromDashboard".
     */
    fun showEditResultPage(qrModel: QrModel, isEditEnable: Boolean) {
        AnalyticsLogger.logEvent(this, "QR_EDIT_RESULT_PAGE")
        startActivity(
            Intent(
                this, ScanResultActivity::class.java
            ).putExtra("requestQRModel", qrModel)
                .putExtra("isEditEnable", isEditEnable)
        )
        showFullAds()
    }

    /**
     * Returns true at the first permission that needs a rationale; an empty array gives false.
     */
    open fun shouldRequestPermissionRationale(permissions: Array<String>): Boolean {
        permissions.forEach {
            if (PermissionHelper.shouldShowRequestPermissionRationale(
                    this,
                    it
                )
            ) return true
        }
        return false
    }

    /**
     * The banner view is nullable, unlike the native ad getters below.
     */
    fun getBannerAds(): View? {
        return AdManager.getInstance().getBannerView(this)
    }

    fun getNativeAdsMedium(): View {
        return AdManager.getInstance().getNativeMedium(this)
    }


    fun getNativeAdsLarge(): View {
        return AdManager.getInstance().getNativeLarge(this)
    }

    fun getNativeAdsRectangle(): View {
        return AdManager.getInstance().getNativeRectangle(this)
    }

    /**
     * The dialog can be cancelled with Back but not by touching outside it. It is shown only while
     * the activity is not finishing, and any exception from showing it is printed instead of
     * thrown.
     */
    open fun showADialog(
        message: String, positiveBtnText: String?, negativeBtnText: String?, l: ClickListener
    ) {
        val builder = AlertDialog.Builder(this)
        builder.setIcon(android.R.drawable.ic_dialog_alert)
        builder.setMessage("" + message)
        builder.setCancelable(true)

        builder.setPositiveButton(
            positiveBtnText
        ) { dialog, _ -> l.onPositiveClick(dialog) }
        builder.setNegativeButton(
            negativeBtnText
        ) { dialog, _ -> l.onNegativeClick(dialog) }
        val dialog = builder.create()
        try {
            dialog.setCanceledOnTouchOutside(false)
            if (!isFinishing) {
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Receives the button clicks from showADialog, each with the dialog so the caller can dismiss
     * it.
     */
    interface ClickListener {
        fun onPositiveClick(dialog: DialogInterface)

        fun onNegativeClick(dialog: DialogInterface)
    }

    /**
     * Only asks on API levels above S_V2, where POST_NOTIFICATIONS is a runtime permission, and
     * only while it is denied.
     */
    fun askNotificationPermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_DENIED
            ) {
                PermissionHelper.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    NOTIFICATION_PERMISSION_REQUEST_CODE
                )
            }
        }
    }

    fun disableEditText(view: EditText?) {
        view?.isClickable = false
        view?.isFocusable = false
    }

    /**
     * The input must match Date.toString style, with day and month names in the default locale, or
     * parse throws ParseException. The zone name inside the string decides the instant, and the
     * result is formatted in the device's default zone as day-month-year and hours:minutes.
     */
    fun convertToCustomFormat(date: String): String {
        val utcTimeZone = TimeZone.getTimeZone("UTC")
        val inputDateFormat: DateFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy")
        val outputDateFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm")
        inputDateFormat.timeZone = utcTimeZone
        return outputDateFormat.format(inputDateFormat.parse(date))
    }

    /**
     * With a null model, title and content become the text "null" through toString(). The text
     * button passes QrUtils.shareImage a Uri parsed from the model's date field.
     */
    fun showShareDialog(qrCodeModel: QrModel?) {
        val shareBottomSheetDialog = BottomSheetDialog(this)
        val sheetShareView =
            layoutInflater.inflate(R.layout.custom_share_prompt, null)

        shareBottomSheetDialog.setContentView(sheetShareView)
        sheetShareView.findViewById<Button>(R.id.btnText).setOnClickListener {
            QrUtils.shareImage(
                this,
                Uri.parse(qrCodeModel?.date),
                qrCodeModel?.title.toString(),
                qrCodeModel?.content.toString()
            )
            shareBottomSheetDialog.dismiss()
        }



        sheetShareView.findViewById<Button>(R.id.btnCSV).setOnClickListener {
            shareCSV(qrCodeModel?.title.toString(), qrCodeModel?.content.toString())
            shareBottomSheetDialog.dismiss()


        }

        shareBottomSheetDialog.show()

    }

    /**
     * Dismisses any earlier popup, then shows the new one 400 pixels below the top with the text
     * "index ." followed by text. Tapping it opens batch scanning with index as the count.
     */
    fun showCustomToast(index: Int,text: String){
        val inflater = layoutInflater
        val layout = inflater.inflate(R.layout.custom_toast, null)
        pw?.dismiss()

        pw = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)


        layout?.findViewById<AppCompatTextView>(R.id.tv)?.text = "$index ." + text
        pw?.showAtLocation(layout, Gravity.TOP, 0, 400)

        val ll = layout?.findViewById<CardView>(R.id.custom_toast_layout)
        ll?.setOnClickListener {
            showBatchScanning(index)
            pw?.dismiss()
        }
    }

    private fun showBatchScanning(count: Int){
        AnalyticsLogger.logEvent(this, "QR_BATCH_SCAN_PAGE")
        startActivity(Intent(this,BatchScanActivity::class.java).putExtra("countBatchScan",count))
        showFullAds()
    }

    /**
     * Finishes this screen before starting the scanner; SCAN_CAMERA_ID 1 here, 0 in
     * showBackScanning.
     */
    fun showFrontScanning() {
        finish()
        startActivity(Intent(this, QRMainActivity::class.java).putExtra("SCAN_CAMERA_ID",1))
    }

    fun showBackScanning() {
        finish()
        startActivity(Intent(this, QRMainActivity::class.java).putExtra("SCAN_CAMERA_ID",0))
    }

    fun showEditTextError(view: EditText?,error : String) {
        view?.requestFocus()
        view?.error = error
    }

    /**
     * Writes data to "<title>_<millis>.csv" in a "QR CSV" folder under Android/media/<package>/QR
     * & Barcode Scan on external storage. It then offers the file to other apps through the
     * "<package>.provider" FileProvider, granting them read access. showAdOnResume is cleared
     * first, before the chooser takes the user out of the app. An IOException shows a retry toast.
     */
    @Suppress("DEPRECATION")
    private fun shareCSV(
        title: String, data: String
    ) {
        AdManager.showAdOnResume = false
        try {
            val baseDir =  Environment.getExternalStorageDirectory().toString() + "/Android/media" + File.separator + packageName + File.separator + "QR & Barcode Scan"
            val parentDir = File("$baseDir${File.separator}QR CSV")
            if (!parentDir.exists()) {
                parentDir.mkdirs()
            }
            val csvName = "${title}_${System.currentTimeMillis()}.csv"
            val uri = File(parentDir, csvName)
            if (!uri.exists()) {
                uri.createNewFile()
            }
            val currentUri = uri.absoluteFile
            val fos = FileWriter(currentUri)
            val writer = BufferedWriter(fos)
            // use() closes the writer, which flushes the data before the file is shared.
            writer.use { it.write(data) }
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this@BaseActivity, "$packageName.provider", uri))
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                type = "text/csv"
            }
            startActivity(Intent.createChooser(shareIntent, "share file with"))

        } catch (e:IOException){
            e.printStackTrace()
            showToastMsg(resources.getString(R.string.goes_wrong_try_again))
        }

    }
}
