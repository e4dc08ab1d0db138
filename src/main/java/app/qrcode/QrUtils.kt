/*
 * Groups stateless helpers for the QR screens: a connectivity check, rendering text into a
 * black-and-white barcode bitmap, mapping result type names to icons, email validation, a local
 * refresh broadcast, saving a bitmap as a gallery JPEG, and launching email and share choosers.
 * The save helper hands back the image's URI as a string. Both chooser helpers set
 * AdManager.showAdOnResume to false before starting the chooser activity.
 */
package app.qrcode

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Patterns
import android.widget.Toast
import androidx.core.content.FileProvider

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.tools.qr.activities.ScanResultActivity
import com.tools.qr.base.BaseActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ads.loader.AdManager

import java.io.File
import java.io.FileOutputStream

object QrUtils {
    @JvmStatic
    fun isOnline(activity: BaseActivity): Boolean {
        val cm =
           activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        if (netInfo != null) {
            if (netInfo.type == ConnectivityManager.TYPE_WIFI) {
                return true
            } else if (netInfo.type == ConnectivityManager.TYPE_MOBILE) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun encodeQrBitmap(str: String, barcodeFormat: BarcodeFormat): Bitmap? {
        val size = 400
        var result: BitMatrix?
        var bitmap: Bitmap? = null
        try {
            result = MultiFormatWriter().encode(str, barcodeFormat, size, size)
            // The bitmap takes its size from the returned matrix, not from size, so whatever width
            // and height the writer chooses are kept.
            val w = result.getWidth()
            val h = result.getHeight()
            val pixels = IntArray(w * h)
            for (y in 0..<h) {
                // offset is the index of row y's first pixel, e.g. with w = 400 row 2 starts at
                // 800, matching the stride of w passed to setPixels.
                val offset = y * w
                for (x in 0..<w) {
                    pixels[offset + x] = if (result[x, y]) -0x1000000 else -0x1
                }
            }
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        } catch (iae: Exception) {
            iae.printStackTrace()
            bitmap = null
        }
        return bitmap
    }

    @JvmStatic
    fun getTypeIconRes(type: String?): Int {
        when (type) {
            "Contact" -> return R.drawable.ic_contact
            "WIFI" -> return R.drawable.ic_wifi
            "Calendar" -> return R.drawable.ic_calender
            "Email" -> return R.drawable.ic_email
            "GEO" -> return R.drawable.ic_geo
            "ISBN" -> return R.drawable.ic_isbn
            "Product" -> return R.drawable.ic_product
            "SMS" -> return R.drawable.ic_sms
            "URL" -> return R.drawable.ic_url
            "VIN" -> return R.drawable.ic_vin
            "Address" -> return R.drawable.ic_address
        }
        return R.drawable.ic_text
    }
    
    @JvmStatic
    fun isValidEmail(target: String?): Boolean {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    @JvmStatic
    fun sendRefreshBroadcast(context: Context) {

        val intent = Intent("ACTION_REFRESH_RECEIVER")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    @JvmStatic
    fun saveImageToGallery(context: Context, finalBitmap: Bitmap): String {

        val root = (Environment.getExternalStorageDirectory()
            .toString() + File.separator
                + "Android/media" + File.separator + context.packageName + File.separator
                + "QR & Barcode Scan")
        val myDir =  File(root)
        if (!myDir.exists()) {
            myDir.mkdirs()
        }
        // The millisecond timestamp keeps names distinct, so the delete below matters only when
        // two saves land in the same millisecond.
        val fname = "QR_Image" + System.currentTimeMillis() + ".jpg"
        val file =  File(myDir, fname)
        if (file.exists()) {
            file.delete()
        }
        try {
            val out =  FileOutputStream(file)
            out.use {
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                out.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            file.delete()
        }
        println("ExternalStorage AppUtils.saveImage " + file.absolutePath)
        //making it visible
        var finalImageUri: Uri? = null
        val filePath: String = file.getAbsolutePath()
        // Looks up the _data column by exact path to reuse a media row that already points at this
        // file rather than add a second one.
        val cursor: Cursor? = context.getContentResolver().query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf<String>(MediaStore.Images.Media._ID),
            "_data = ?",
            arrayOf<String>(filePath),
            null
        )
        if (cursor != null && cursor.moveToFirst()) {
            // Found an existing media entry.
            val columnIndex: Int =
                cursor.getColumnIndex(MediaStore.MediaColumns._ID)
            val id: Long = cursor.getLong(columnIndex)
            cursor.close()
            finalImageUri = Uri
                .withAppendedPath(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    id.toString()
                )
        } else if (file.exists()) {
            // Reached only when no row exists and the file was written; the new row carries just
            // the file path.
            val values: ContentValues = ContentValues()
            values.put(MediaStore.MediaColumns.DATA, filePath)
            finalImageUri = try { context.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
            } catch (e: IllegalArgumentException) {
                // Since Android 10 the media store refuses a _data path; the saved file is then
                // handed out through the app's file provider.
                FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            }
        }

        // Also covers a cursor that was returned but empty, which the first branch never closes.
        cursor?.close()
        println("ExternalStorage saveImage " + finalImageUri.toString())
        // toString on a null Uri gives "null", so a string is returned in every case.
        return finalImageUri.toString()
    }


    @JvmStatic
    fun sendEmail(
        activity: ScanResultActivity,
        emailAddress: String,
        emailSubject: String?,
        emailText: String?
    ) {
        AdManager.showAdOnResume = false
        var emailIntent = Intent(
            Intent.ACTION_SEND
        )
        emailIntent.setType("text/plain")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>(emailAddress))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailText)

        // Replaces the earlier text/plain; only the last type set is sent with the intent.
        emailIntent.setType("message/rfc822")

        try {
            activity.startActivity(
                Intent.createChooser(
                    emailIntent,
                    "Send email using..."
                )
            )
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                activity,
                "Something went wrong",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    @JvmStatic
    fun shareImage(activity: Activity, finalImageUri: Uri?, qrResult: String?, qrResultDisplay: String?) {

        AdManager.showAdOnResume = false

        val share =  Intent(Intent.ACTION_SEND)
        share.setType("text/plain")
        share.putExtra(
            Intent.EXTRA_TEXT,
            ("Download this cool " + activity.getResources()
                .getString(R.string.app_name)) + " app from " +
                    "https://play.google.com/store/apps/details?id=" + activity.getPackageName()
                    + "\nScanning Output:" + qrResult + "\n" + qrResultDisplay
        )
        // Overrides the earlier text/plain, so the chooser offers apps that accept images.
        share.setType("image/*")
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        share.putExtra(Intent.EXTRA_STREAM, finalImageUri)
        activity.startActivity(Intent.createChooser(share, "Share Image"))
    }

}
