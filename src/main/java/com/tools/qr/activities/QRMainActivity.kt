/*
 * Hosts ScanFragment and asks for camera plus image-reading permission. checkPermissions uses
 * READ_MEDIA_IMAGES on Android 13 (TIRAMISU) and later and READ_EXTERNAL_STORAGE below it, and
 * requests the whole pair as soon as one is missing. onRequestPermissionsResult runs
 * checkPermissions again when both are granted, and otherwise shows a dialog whose header depends
 * on the rationale and whose listener receives the same pair. The options menu opens history,
 * settings or a list of create types.
 */
package com.tools.qr.activities

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.app.AlertDialog

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.databinding.ActivityQrMainBinding
import com.tools.qr.base.BaseActivity

import listeners.PermissionDialogListener
import app.history.ScanFragment

open class QRMainActivity : BaseActivity() {

    private var binding: ActivityQrMainBinding? = null

    /**
     * Results carrying any other request code are ignored by onRequestPermissionsResult.
     */
    private val REQUEST_CODE = 100
    /**
     * Camera must stay at index 0 and the storage or media permission at index 1 in both arrays,
     * because onRequestPermissionsResult reads grantResults by those positions.
     */
    private val permissions =
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    private val permissions13 =
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)

    override fun bindView() {
        binding = ActivityQrMainBinding.inflate(layoutInflater)
    }

    override fun getView(): View? {
        return binding?.root
    }

    /**
     * Stops at the first missing permission, so each call makes at most one request, and none at
     * all when everything is already granted.
     */
    private fun checkPermissions() {
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (permission in permissions13){
                if(PackageManager.PERMISSION_GRANTED !=
                    ContextCompat.checkSelfPermission(this, permission)) {
                        if(SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                            ActivityCompat.requestPermissions(this, permissions13, REQUEST_CODE)
                        }
                        else{
                            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE)
                        }
                    return
                }
            }
        }
        else{
            for (permission in permissions){
                if(PackageManager.PERMISSION_GRANTED !=
                    ContextCompat.checkSelfPermission(this, permission)) {
                    if(SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                        ActivityCompat.requestPermissions(this, permissions13, REQUEST_CODE)
                    }
                    else{
                        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE)
                    }
                    return
                }
            }
        }
    }

    override fun initialize() {
        setSupportActionBar(binding?.toolbar)
        binding?.toolbar?.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_home_back)
        binding?.toolbar?.setNavigationOnClickListener {
            finish()
        }
        // The request runs asynchronously, so ScanFragment is added without waiting for the user's
        // answer.
        checkPermissions()

        val fragment = ScanFragment()
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, fragment, resources.getString(R.string.qr_code))
            .commit()

        binding?.adsBanner?.addView(bannerAds)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.activity_main_drawer, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.nav_history->showHistoryPage()
            R.id.nav_setting->showSettingPage()
            // The maker: pick one of the ten forms of CreateQRActivity.
            R.id.nav_create->AlertDialog.Builder(this).setItems(R.array.create_types) { _, which -> showCreateQRPage(which) }.show()

        }
        // The when result is discarded, so matched items also fall through to the super handler.
        return super.onOptionsItemSelected(item)
    }

    companion object{
        private const val DEFAULT_VALUE: Int = 0
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if(requestCode == REQUEST_CODE){
            println("MainActivity.onRequestPermissionsResult $requestCode ${grantResults.size}")
            // An interrupted request delivers empty results.
            val cameraPermission = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            // Index 1 is read only when at least two results arrived; a one-entry array leaves
            // filePermission false and leads to the dialog.
            val filePermission = grantResults.size > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED

            if(cameraPermission && grantResults.isNotEmpty() && filePermission){
                // Both are granted here, so this call finds nothing missing and makes no new
                // request.
                checkPermissions()
            }
            else{
                // The class field for the SDK level is used, not the parameter of the same name. A false
                // rationale selects the "don't ask" header, and a true one selects the normal
                // permission header.
                val requested = if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) permissions13 else this.permissions
                val rationale = shouldRequestPermissionRationale(requested)
                // The listener gets the same permission pair that checkPermissions requests at
                // this SDK level.
                showADialog(
                    if(!rationale) resources.getString(R.string.dont_ask_permission_header) else resources.getString( R.string.permission_header),

                    "Grant",
                    "Deny",
                    PermissionDialogListener(this, requested)
                )
            }
        }

    }

}
