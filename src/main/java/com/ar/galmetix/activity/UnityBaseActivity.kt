/*
 * Gates the AR measuring screen behind camera permission and ARCore checks, then shows the Unity
 * view with a timed loader and a looping tutorial video chosen by measure type. startUnity and
 * startUnityForPremiumUser store the measure type, run checkPermissionAndDeviceSupport, and send
 * the type's label to Unity objects through UnitySendMessage. The free path then uses isFreeOrNot
 * to choose between a full-screen ad followed by showUnity and an in-app prompt. The premium path
 * shows a non-cancellable dialog whose buttons pass a code to a prompt-later handler. A denied
 * permission leads to the system request or to a settings dialog whose result re-enters
 * hideAndShowUnity, and hideUnity undoes showUnity.
 */
package com.ar.galmetix.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RawRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import config.AppSettings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.ar.core.ArCoreApk
import com.google.ar.core.Config
import com.google.ar.core.Session
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.unity3d.player.UnityPlayer
import app.ui.binding.InAppBindingBinding
import app.ui.binding.PermissionDialogBinding
import app.calculator.ARCorePermissionDialog
import app.ui.MeasureType
import app.ui.PrefsEditor
import ads.loader.AdManager

/**
 * Overrides showUnity, hideUnity and CloseUnity; startUnity or startUnityForPremiumUser is the
 * entry point that other code calls with a measure type.
 */
open class UnityBaseActivity : UnityPlayerActivity() {
    /**
     * ARCore session created lazily in checkGooglePlayServiceInstalledOrNot once the install
     * status is INSTALLED; until then isDepthSupported reports false.
     */
    private var session: Session? = null
    /**
     * Handler of the current loader timeout; startLoader replaces it on each call, and stopLoader
     * acts only when it is non-null, so hideUnity before any showUnity leaves the loader view as
     * it was.
     */
    private var loaderHandler: Handler? = null

    // Hides the loader once the delay has passed
    private val loaderRunnable = Runnable {
        // Also reports the Unity view as visible through onUnityViewVisible, the same signal the
        // tutorial's next button sends, so the timeout ends the loader the way a skip does.
        onUnityViewVisible?.invoke(true)
        binding?.mainScreen?.contentPanel?.rootContainer?.root?.visibility = View.GONE
    }
    /**
     * Measure type from the last start call; it picks the tutorial video and is the label sent
     * with ARenable and ARdisable, while null falls to the else branch of getVidePath.
     */
    private var shapeType: MeasureType? = null
    /**
     * Filled by getVidePath as a side effect; both stay empty until the first tutorial plays.
     */
    var tutorialVideoTitle = ""
    var tutorialVideoSubTitle = ""

    /*camera permission*/
    private val cameraPermissionResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result code is ignored and only the current permission state counts, so
            // returning from settings with the camera granted restarts the free flow through
            // hideAndShowUnity.
            if (isCameraPermissionEnabled()) {
                hideAndShowUnity(true)
            }
        }


    /**
     * Plays the tutorial for shapeType in the intro panel and loops it, because the completion
     * listener restarts playback; it runs until stopTutorial or the next button.
     */
    private fun playTutorialVide() {
        binding?.mainScreen?.contentPanel?.introPanel?.apply {
            videoView.visibility = View.VISIBLE
            // getVidePath must run before the title lines below, because it is what sets
            // tutorialVideoTitle and tutorialVideoSubTitle for the current shapeType.
            videoView.setVideoURI(getVidePath())
            videoView.requestFocus()
            videoView.start()
            title.text = tutorialVideoTitle
            subTitle.text = tutorialVideoSubTitle
            videoView.setOnCompletionListener {
                videoView.start()
            }
            // Same steps as onTutorialViewClick: mark the Unity view visible, stop the video and
            // hide the panel.
            next.setOnClickListener {
                onUnityViewVisible?.invoke(true)
                stopTutorial()
                showAndHideUnityTutorial(false)
            }
        }
    }

    /**
     * Maps shapeType to a raw video resource plus title and subtitle strings, and returns a
     * resource URI built from the package name and resource id. The square video is the default,
     * so a null or unlisted type gets the line texts with the square video, e.g. null gives the
     * line title and subtitle with R.raw.square.
     */
    private fun getVidePath(): Uri? {
        val videoPath: Uri?
        @RawRes var raw: Int = R.raw.square
        when (shapeType) {
            MeasureType.CIRCLE -> {
                tutorialVideoTitle = getString(R.string.circle)
                tutorialVideoSubTitle =
                    getString(R.string.get_the_perfect_circumference_of_round_objects)
                raw = R.raw.circle
            }

            MeasureType.SQUARE -> {
                tutorialVideoTitle = getString(R.string.square_measure)
                tutorialVideoSubTitle =
                    getString(R.string.get_the_accurate_measurement_of_square_items)
                raw = R.raw.square
            }

            MeasureType.RECTANGLE -> {
                tutorialVideoTitle = getString(R.string.rectangle)
                tutorialVideoSubTitle =
                    getString(R.string.know_perfect_height_width_or_rectangular_items)
                raw = R.raw.rectangle
            }

            MeasureType.ANGLE -> {
                tutorialVideoTitle = getString(R.string.angle_measure)
                tutorialVideoSubTitle =
                    getString(R.string.get_the_angles_measurement_of_anything)
                raw = R.raw.angle
            }

            MeasureType.MULTIPLE -> {
                tutorialVideoTitle = getString(R.string.add_mul_points)
                tutorialVideoSubTitle =
                    getString(R.string.get_point_to_point_measurement_of_anything)
                raw = R.raw.multiple
            }

            MeasureType.JOIN -> {
                tutorialVideoTitle = getString(R.string.auto_join_line)
                tutorialVideoSubTitle =
                    getString(R.string.measure_objects_which_have_multiple_lines)
                raw = R.raw.join
            }

            MeasureType.DISTANCE -> {
                tutorialVideoTitle = getString(R.string.object_distance)
                tutorialVideoSubTitle =
                    getString(R.string.measure_the_distance_of_object_using_this_feature)
                raw = R.raw.distance
            }

            MeasureType.LINE -> {
                tutorialVideoTitle = getString(R.string.line_measure)
                tutorialVideoSubTitle =
                    getString(R.string.measure_objects_which_are_in_straight_line)
                raw = R.raw.line
            }

            else -> {
                tutorialVideoTitle = getString(R.string.line_measure)
                tutorialVideoSubTitle =
                    getString(R.string.measure_objects_which_are_in_straight_line)
            }
        }
        videoPath = Uri.parse(
            "android.resource://" + packageName + "/" + raw
        )
        return videoPath
    }

    /**
     * Restarts a paused tutorial on return to the activity, but only when canBack() returns true;
     * this runs before super.onResume.
     */
    override fun onResume() {
        if (canBack()) {
            binding?.mainScreen?.contentPanel?.introPanel?.apply {
                if (!videoView.isPlaying)
                    videoView.start()
            }
        }
        super.onResume()
    }

    /**
     * False while no session exists, so a depth check made before ARCore reports INSTALLED reads
     * as unsupported.
     */
    private fun isDepthSupported() =
        session?.isDepthModeSupported(Config.DepthMode.AUTOMATIC) ?: false

    /**
     * Hands the three support flags to ARCorePermissionDialog as fragment arguments under fixed
     * keys and shows it with the tag show.
     */
    @Suppress("SameParameterValue")
    private fun showCheckSupportPrompt(
        arCoreSupported: Boolean,
        arCoreServiceSupported: Boolean,
        isArDepthApiSupported: Boolean
    ) {
        val bundle = Bundle()
        bundle.putBoolean("isArCoreSupported", arCoreSupported)
        bundle.putBoolean("isArCoreServiceSupported", arCoreServiceSupported)
        bundle.putBoolean("isArDepthApiSupported", isArDepthApiSupported)
        val dialog = ARCorePermissionDialog {
        }
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "show")
    }

    /*unity call*/
    @Suppress("SameParameterValue")
    fun startUnity(shapeType: MeasureType?) {
        // Stored before hideAndShowUnity because showUnity and the tutorial read it later from the
        // field.
        this.shapeType = shapeType
        // The two messages below are sent whatever the outcome of the checks inside
        // hideAndShowUnity.
        hideAndShowUnity(true)
        // Passes shapeType?.label, which is null when no type was given.
        UnityPlayer.UnitySendMessage(UNITY_GAME_OBJECT, UNITY_SCENE_LOAD_FUNCTION, shapeType?.label)
        UnityPlayer.UnitySendMessage("AppManager", "ARenable", shapeType?.label)
    }

    @Suppress("SameParameterValue")
    fun startUnityForPremiumUser(shapeType: MeasureType?) {
        // Same as startUnity, but goes through the premium dialog instead of the ad and prompt
        // flow.
        this.shapeType = shapeType
        hideAndShowUnityPremium(true)
        UnityPlayer.UnitySendMessage(UNITY_GAME_OBJECT, UNITY_SCENE_LOAD_FUNCTION, shapeType?.label)
        UnityPlayer.UnitySendMessage("AppManager", "ARenable", shapeType?.label)
    }

    /**
     * Free-user flow, run only when the permission and ARCore checks pass and show is true. When
     * ads may show, a full-screen ad runs first and its callback shows Unity and then validates
     * the prompt count. Otherwise no Unity view is shown here, and the in-app prompt appears with
     * count > 0 as its flag.
     */
    fun hideAndShowUnity(show: Boolean) {
        val adLoader = PrefsEditor(this)
        checkPermissionAndDeviceSupport {
            if (it && show) {
                isFreeOrNot { canShowAds, count ->
                    if (canShowAds)
                        showFullAds(callback = {
                            showUnity()
                            validate(adLoader, count, callback = { isCallbackForInitialPrompt ->
                                showInAppPrompt(isCallbackForInitialPrompt)
                            })
                        })
                    else
                        showInAppPrompt(count > 0)
                }
            }
        }
    }

    /**
     * Premium flow: after the checks pass, shows an in-app dialog with the continue-with-limit
     * button hidden. Each button dismisses the dialog and calls promptLater with its code: 0 for
     * cancel, 1 for continue with limit and 2 for explore premium.
     */
    fun hideAndShowUnityPremium(show: Boolean) {
        val adLoader = PrefsEditor(this)
        checkPermissionAndDeviceSupport {
            if (it && show) {
                val promptLater =
                    UnityPromptLaterHandler(this@UnityBaseActivity, adLoader)

                val binding = InAppBindingBinding.inflate(LayoutInflater.from(this))
                val dialog = MaterialAlertDialogBuilder(this)
                dialog.setBackground(
                    ContextCompat.getDrawable(
                        dialog.context,
                        R.drawable.round_corners
                    )
                )
                // Back presses and outside taps do not close the dialog, so from the user's side
                // only a button press ends it.
                dialog.setCancelable(false)
                dialog.setView(binding.root)
                val finalDialog = dialog.create()

                val title = getString(R.string.access_unlimited_features_title)
                val subtext = getString(R.string.premium_subtext)
                binding.continueWithLimit.visibility = View.GONE
                binding.title.text = title
                binding.subTitle.text = subtext

                /*Click listeners*/
                binding.cancelButton.setOnClickListener {
                    finalDialog.dismiss()
                    promptLater(0)
                }
                binding.continueWithLimit.setOnClickListener {
                    finalDialog.dismiss()
                    promptLater(1)
                }
                binding.explorePremiumButton.setOnClickListener {
                    finalDialog.dismiss()
                    promptLater(2)
                }
                /*-------------End-------------*/

                finalDialog.show()
            }
        }
    }

    /**
     * true makes the intro panel visible and starts the video; false hides it and stops playback.
     */
    private fun showAndHideUnityTutorial(show: Boolean) {
        binding?.mainScreen?.contentPanel?.introPanel?.root?.apply {
            if (show) {
                visibility = View.VISIBLE
                playTutorialVide()
            } else {
                visibility = View.GONE
                stopTutorial()
            }
        }
    }

    /**
     * Stops playback and hides the VideoView only when the video is playing at the time of the
     * call.
     */
    private fun stopTutorial() {
        binding?.mainScreen?.contentPanel?.introPanel?.apply {
            if (videoView.isPlaying) {
                videoView.stopPlayback()
                videoView.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the loader and schedules loaderRunnable 7000 ms later on the main looper. A pending
     * run from an earlier call is removed first, so repeated calls keep one timeout, e.g. calls at
     * 0 s and 3 s hide the loader at 10 s.
     */
    private fun startLoader() {
        binding?.mainScreen?.contentPanel?.rootContainer?.root?.visibility = View.VISIBLE
        loaderHandler?.removeCallbacks(loaderRunnable)
        loaderHandler = Handler(Looper.getMainLooper()).apply {
            postDelayed(loaderRunnable, 7000)
        }
    }

    /**
     * Cancels the pending timeout and hides the loader, but only once startLoader has created a
     * handler.
     */
    private fun stopLoader() {
        loaderHandler?.let {
            it.removeCallbacks(loaderRunnable)
            binding?.mainScreen?.contentPanel?.rootContainer?.root?.visibility = View.GONE
        }
    }

    /**
     * The loader starts and the panel becomes visible before the tutorial starts, and ARenable is
     * sent again for the current shapeType; showFullAds is called here once more, with no
     * callback.
     */
    override fun showUnity() {
        binding?.mainScreen?.contentPanel?.root?.apply {
            startLoader()
            visibility = View.VISIBLE
            showFullAds()
            showAndHideUnityTutorial(true)
            UnityPlayer.UnitySendMessage("AppManager", "ARenable", shapeType?.label)
        }
    }

    /**
     * Reverse of showUnity: ARdisable goes to Unity before the panel is hidden, then the loader
     * and tutorial stop. Any exception is swallowed, so a failure here does not reach CloseUnity's
     * caller.
     */
    override fun hideUnity() {
        try {
            binding?.mainScreen?.contentPanel?.root?.apply {
                UnityPlayer.UnitySendMessage("AppManager", "ARdisable", shapeType?.label)
                visibility = View.GONE
                stopLoader()
                showAndHideUnityTutorial(false)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * When a rationale is due, shows a custom dialog whose settings button opens this app's
     * details page through cameraPermissionResult. Otherwise it asks the system directly with
     * CAMERA_PERMISSION_CODE, and the answer arrives in onRequestPermissionsResult.
     */
    private fun requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            val binding2 = PermissionDialogBinding.inflate(
                LayoutInflater.from(
                    this
                )
            )
            val materialDialog = MaterialAlertDialogBuilder(this)
            materialDialog.setView(binding2.root)
            materialDialog.setBackground(
                ContextCompat.getDrawable(
                    materialDialog.context,
                    R.drawable.bottom_sheet_bkg
                )
            )
            val dialog = materialDialog.create()
            binding2.cancelButton.setOnClickListener {
                dialog.dismiss()
            }
            binding2.settingsButton.setOnClickListener {
                val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", packageName, null)
                }
                // The result lands in cameraPermissionResult, which rechecks the permission rather
                // than trusting the result code.
                cameraPermissionResult.launch(intent)
                dialog.dismiss()
            }
            dialog.show()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                CAMERA_PERMISSION_CODE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Make sure it's our camera permission request
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes are only passed to super.
        if (requestCode == CAMERA_PERMISSION_CODE) {
            // An empty result array counts as a denial. A denial calls requestCameraPermission
            // again only when a rationale is due, which then shows the settings dialog.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                hideAndShowUnity(true)
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                requestCameraPermission()
            }
        }
    }

    /**
     * Checked against baseContext; this is the first gate in checkPermissionAndDeviceSupport and
     * the only check in cameraPermissionResult.
     */
    private fun isCameraPermissionEnabled() =
        ActivityCompat.checkSelfPermission(
            baseContext,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Calls callback once. It passes false and requests permission when the camera is not granted.
     * Otherwise it passes true only when ARCore is supported and installed, and passes false and
     * shows the support dialog in any other case. Depth support only feeds the dialog. Order
     * matters: checkGooglePlayServiceInstalledOrNot creates the session that isDepthSupported
     * needs.
     */
    private fun checkPermissionAndDeviceSupport(callback: (isGranted: Boolean) -> Unit) {
        if (!isCameraPermissionEnabled()) {
            callback(false)
            requestCameraPermission()
        } else {
            val isArCoreSupported = isSupportedAR()
            val isArCoreServiceSupported = checkGooglePlayServiceInstalledOrNot()
            val isArDepthApiSupported = isDepthSupported()
            Log.d(
                "TAG",
                "checkPermissionAndDeviceSupport: $isArCoreSupported $isArCoreServiceSupported $isArDepthApiSupported "
            )
            if (isArCoreSupported && isArCoreServiceSupported) {
                callback(true)
            } else {
                callback(false)
                showCheckSupportPrompt(
                    isArCoreSupported,
                    isArCoreServiceSupported,
                    isArDepthApiSupported
                )
            }
        }
    }

    /**
     * Goes by ARCore's install status, not by any services package: returns true only for
     * INSTALLED, creating the shared session on the first such call; INSTALL_REQUESTED and any
     * other status give false.
     */
    private fun checkGooglePlayServiceInstalledOrNot(): Boolean {
        var installed = false
        // Cleared before requestInstall, since the install request can take the user to another
        // screen and back through onResume.
        AdManager.showAdOnResume = false
        when (ArCoreApk.getInstance().requestInstall(this, true)) {
            ArCoreApk.InstallStatus.INSTALLED -> {
                if (session == null) {
                    session = Session(this)
                }
                installed = true
            }

            ArCoreApk.InstallStatus.INSTALL_REQUESTED -> {
                installed = false
            }
        }
        return installed
    }

    /**
     * Uses ARCore's availability check; isSupported covers both the installed and the installable
     * states.
     */
    private fun isSupportedAR() =
        ArCoreApk.getInstance().checkAvailability(this).isSupported

    // etcValue has the form "<flag>#<limit>"; flag 1 turns on the in-app prompt limit
    private fun isFreeOrNot(callback: (Boolean, Int) -> Unit) {
        // Premium users and any etcValue not in the expected form get (true, 0). For example,
        // "1#3" leads to updateInAppLimitCount(3, ...); "0#3" gives (true, 0); and "x#3" or "1#"
        // fail toInt and also give (true, 0).
        val etcValue: String = AppSettings.etcValue
        if (!AppSettings.isPremium(this)) {
            // Length 3 is the shortest string holding a one-character flag, the separator and a
            // one-character limit.
            if (etcValue.isNotEmpty() && etcValue.length >= 3 && etcValue.contains("#")) {
                val list = etcValue.split("#")
                try {
                    if (list[0].toInt() == 1) {
                        updateInAppLimitCount(list[1].toInt(), callback)
                        return
                    }
                    callback(true, 0)
                    return
                } catch (e: Exception) {
                    Log.d("ExtensionFunction", "isFreeOrNot: ${e.message}")
                    callback(true, 0)
                    return
                }
            }
        }
        callback(true, 0)
    }

    /**
     * Both branches call back with false, so ads are off once the limit flag is set. The count
     * passed is the stored count plus one while it is below limit, else 0; e.g. stored 2 with
     * limit 3 gives (false, 3), and stored 3 gives (false, 0).
     */
    private fun updateInAppLimitCount(limit: Int, callback: (Boolean, Int) -> Unit) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        preferences.edit()
        // Read from the default shared preferences under setRemainingInAppPromptLimitCount, with 0
        // when the key is absent.
        var promptCount = preferences.getInt("setRemainingInAppPromptLimitCount", 0)
        if (promptCount < limit) {
            promptCount++
            callback(false, promptCount)
        } else {
            callback(false, 0)
        }
    }

    /**
     * Public one-flag variant of the same parse: false only for a non-premium user whose etcValue
     * flag is 1, and true for premium users, malformed values and other flags.
     */
    fun isFreeOrNot(callBack: (Boolean) -> Unit) {
        val etcValue: String = AppSettings.etcValue
        if (!AppSettings.isPremium(this)) {
            if (etcValue.isNotEmpty() && etcValue.length >= 3 && etcValue.contains("#")) {
                val list = etcValue.split("#")
                try {
                    if (list[0].toInt() == 1) {
                        callBack(false)
                        return
                    }
                    callBack(true)
                    return
                } catch (e: Exception) {
                    Log.d("ExtensionFunction", "isFreeOrNot: ${e.message}")
                    callBack(true)
                    return
                }
            }
        }
        callBack(true)
    }

    /**
     * Only logs and hides the Unity view.
     */
    override fun CloseUnity() {
        Log.d("UnityBaseActivity", "CloseUnity A14 : ")
        hideUnity()
    }

    companion object {
        /**
         * Request code matched in onRequestPermissionsResult.
         */
        const val CAMERA_PERMISSION_CODE = 101
        /**
         * Target object and method for scene loading; the AppManager messages ARenable and
         * ARdisable are sent as literals elsewhere in the class.
         */
        const val UNITY_GAME_OBJECT = "SceneManager"
        const val UNITY_SCENE_LOAD_FUNCTION = "SceneLoad"

        /** The camera-permission dialog's settings button: opens this app's settings page. */
        @JvmStatic
        fun onDialogActionClick(activity: UnityBaseActivity, dialog: AlertDialog, v: View?) {
            // Same intent as the settings button in requestCameraPermission, so the result is
            // handled by cameraPermissionResult.
            activity.cameraPermissionResult.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", activity.packageName, null)
            })
            dialog.dismiss()
        }

        /** The camera-permission dialog's cancel button. */
        @JvmStatic
        fun onDialogButtonClick(dialog: AlertDialog, v: View?) = dialog.dismiss()

        /** The tutorial video's next button: the Unity view takes over. */
        @JvmStatic
        fun onTutorialViewClick(activity: UnityBaseActivity, v: View?) {
            // Matches the next listener set in playTutorialVide.
            activity.onUnityViewVisible?.invoke(true)
            activity.stopTutorial()
            activity.showAndHideUnityTutorial(false)
        }

        /** The loader's delay has passed. */
        @JvmStatic
        fun runLoaderCallback(activity: UnityBaseActivity) = activity.loaderRunnable.run()
    }
}
