/*
 * Gives screens that extend it shared helpers on top of the QR base screen: a banner view from the
 * ad manager, soft keyboard control, intents that open the app's other screens, a connectivity
 * check reported to a SplashView, and phone-state and overlay permission checks. The static
 * companion functions serve as dialog click targets; the menu ones close the menu before acting,
 * while the rename confirm saves first and closes after. showADialog routes its negative button
 * through onNo to the same DialogActionListener that hears the positive one.
 */
package com.ar.galmetix.base

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import ads.loader.AdManager
import app.base.ActionClickListener
import app.base.ButtonClickListener
import com.ar.galmetix.activity.LanguageActivity
import com.ar.galmetix.activity.LengthActivity
import com.ar.galmetix.activity.MainActivity
import com.ar.galmetix.activity.PreviewActivity
import com.ar.galmetix.activity.TutorialActivity
import com.ar.galmetix.model.Index
import com.ar.galmetix.repository.ARRepository
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import listener.SplashView

/**
 * The AR app's base screen, on top of the QR and scanner bases: banners, the screens the AR app
 * starts, keyboard and permission helpers, and the Yes/No dialog callback.
 */
abstract class BaseActivity : com.tools.qr.base.BaseActivity() {

    /**
     * Open so a screen can return another view or null; the default asks the shared ad manager for
     * this activity's banner.
     */
    open fun getBanner(): View? = AdManager.getInstance().getBannerView(this)

    fun hideKeyBoard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard however it was opened; the view only supplies the window
        // token, so any view in the window works.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        // Focus is requested first because showSoftInput acts on the view that holds input focus.
        view.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun startLanguageActivity(context: Context, fromSplash: Boolean) {
        context.startActivity(Intent(context, LanguageActivity::class.java))
    }

    fun startTutorialActivity(context: Context) {
        context.startActivity(Intent(context, TutorialActivity::class.java))
    }

    /**
     * screenId is LengthActivity's "actionCalculator" extra: 1 opens the length page, 2 the area
     * page.
     */
    fun startLengthActivity(context: Context, screenId: Int, fromBanner: Boolean) {
        context.startActivity(Intent(context, LengthActivity::class.java).putExtra("actionCalculator", screenId))
    }

    /**
     * The calculator cards number their screens 2 = length, 1 = area; LengthActivity's pages are
     * 1 = length, 2 = area.
     */
    fun startCalculatorActivity(context: Context, screenId: Int, fromBanner: Boolean) {
        // Example: a card sending 2 opens page 1 (length); any other value, 1 included, opens page
        // 2 (area).
        startLengthActivity(context, if (screenId == 2) 1 else 2, fromBanner)
    }

    fun startPreviewActivity(activity: MainActivity, file: File, index: Index?) {
        // The File travels as a Serializable extra under filepath; a null index is stored as a
        // null extra under INDEX_DATA.
        activity.startActivity(
            Intent(activity, PreviewActivity::class.java).putExtra("filepath", file).putExtra("INDEX_DATA", index)
        )
    }

    /**
     * Connected: onDataAvailable, else onDataUnavailable.
     */
    fun checkDataIsAvailable(splashView: SplashView) {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null with no network, and the safe call with == true sends that
        // case to onDataUnavailable.
        if (cm.activeNetworkInfo?.isConnected == true) {
            splashView.onDataAvailable()
        } else {
            splashView.onDataUnavailable()
        }
    }

    /**
     * Shows the full-screen ad, then goes on with callback.
     */
    fun showFullAds(callback: () -> Unit) {
        // The callback runs directly after showFullAds returns; nothing here waits for the ad to
        // be closed.
        showFullAds()
        callback()
    }

    fun showADialog(message: String, positive: String, negative: String, listener: DialogActionListener) {
        // Cancelable, so back or an outside tap closes the dialog with neither listener method
        // called; show is skipped while the activity is finishing, since the dialog needs a live
        // window.
        AlertDialog.Builder(this).setMessage(message).setCancelable(true)
            .setPositiveButton(positive) { dialog, _ -> listener.onPositive(dialog) }
            .setNegativeButton(negative) { dialog, which -> onNo(listener, dialog, which) }
            .create().apply { if (!isFinishing) show() }
    }

    /**
     * Only PERMISSION_GRANTED gives true; denied and never-asked both give false.
     */
    fun isReadPhoneStatePermissionGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED

    fun requestReadPhoneState(activity: android.app.Activity, requestCode: Int) {
        // The user's answer comes back to the activity's onRequestPermissionsResult under
        // requestCode.
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_PHONE_STATE), requestCode)
    }

    /**
     * Below API 23 overlays need no runtime grant, so the short-circuit returns true there and
     * canDrawOverlays, absent on those versions, is never called.
     */
    fun isOverLayEnabled(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)

    fun requestOverlay() {
        // Opens the system overlay settings for this package; no result comes back, so the grant
        // is learned by calling isOverLayEnabled again.
        startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
    }

    /**
     * Hears the two buttons of showADialog and deleteAR, and gets the dialog so it can dismiss it.
     */
    interface DialogActionListener {
        fun onPositive(di: DialogInterface?)
        fun onNegative(di: DialogInterface?)
    }

    companion object {
        /** A history entry's menu, "info": closes the menu and shows the entry's measurements. */
        @JvmStatic
        fun onMenuInfoClick(index: Index, dialog: AlertDialog, v: View?) {
            // The menu is dismissed first, so it closes even when no activity is found below.
            dialog.dismiss()
            var host: Context? = dialog.context
            // The dialog's context may wrap the activity, for example in a theme wrapper; base
            // contexts are unwrapped until a BaseActivity or a non-wrapper is reached, and without
            // an activity no sheet is shown.
            while (host is android.content.ContextWrapper && host !is BaseActivity) host = host.baseContext
            (host as? BaseActivity)?.showDimensionInfoList(index, false)
        }

        /** A history entry's menu, "rename": closes the menu and asks for the entry's new name. */
        @JvmStatic
        fun onRenameClick(activity: BaseActivity, index: Index, dialog: AlertDialog, v: View?) {
            dialog.dismiss()
            // Inflated with a null parent because the dialog supplies the container; the field
            // then starts with the current project name.
            val view = activity.layoutInflater.inflate(R.layout.layout_rename, null)
            val editText = view.findViewById<AppCompatEditText>(R.id.et)
            editText.setText(index.ProjectName)
            view.findViewById<AppCompatTextView>(R.id.tvTittle).setText(R.string.rename)
            val builder = MaterialAlertDialogBuilder(activity).setView(view)
            // The dialog is created before the listeners are set, so the OK and cancel handlers
            // hold and dismiss this same instance.
            val prompt = builder.create()
            view.findViewById<View>(R.id.tvPositive).setOnClickListener(ButtonClickListener(editText, index, activity, prompt, builder))
            view.findViewById<View>(R.id.tvCancel).setOnClickListener(ActionClickListener(prompt, 0))
            prompt.show()
        }

        /** The rename prompt's OK: the entry takes the typed name in Unity's saved JSON, and the lists reload. */
        @JvmStatic
        fun onRenameConfirm(editText: AppCompatEditText, index: Index, activity: BaseActivity, dialog: AlertDialog, builder: MaterialAlertDialogBuilder, v: View?) {
            // The typed name is trimmed, so surrounding spaces are not saved; the dialog closes
            // only after the repository call returns.
            ARRepository(activity).renameInFile(activity, index, editText.text.toString().trim())
            dialog.dismiss()
        }

        @JvmStatic
        fun onNo(listener: DialogActionListener, dialog: DialogInterface?, which: Int) {
            // Adapts the button lambda's (dialog, which) signature to the listener, which takes
            // only the dialog.
            listener.onNegative(dialog)
        }

        @JvmStatic
        fun onDimensionCloseClick(dialog: BottomSheetDialog, v: View?) {
            dialog.dismiss()
        }

        /** The rename dialog's cancel button. */
        @JvmStatic
        fun onRenameCancelClick(dialog: AlertDialog, v: View?) = dialog.dismiss()

        /** The item menu dialog's cancel button. */
        @JvmStatic
        fun onMenuCancelClick(dialog: AlertDialog, v: View?) = dialog.dismiss()
    }
}
