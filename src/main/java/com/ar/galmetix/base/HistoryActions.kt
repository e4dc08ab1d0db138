package com.ar.galmetix.base

import adapter.DimensionInfoAdapter
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.base.FileClickListener
import app.base.GenerateClickListener
import app.base.PreviewClickListener
import app.ui.ShareHelper
import app.ui.getExternalFile
import com.ar.galmetix.model.Index
import com.ar.galmetix.repository.ARRepository
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R

/*
 * What a screen of the AR history can do with one saved measurement (an entry of Unity's JSON
 * index): show its measurements, share its image, delete it.
 */

/**
 * The menu of a saved measurement: info, rename, share, delete or cancel. Nothing opens for a
 * null entry.
 */
fun BaseActivity.showMenuList(index: Index?) {
    index ?: return
    val view = layoutInflater.inflate(R.layout.history_menu_layout, null)
    val dialog = MaterialAlertDialogBuilder(this).setTitle(index.ProjectName).setView(view).create()
    view.findViewById<View>(R.id.history_info).setOnClickListener(FileClickListener(0, index, dialog))
    view.findViewById<View>(R.id.history_rename).setOnClickListener(PreviewClickListener(this, index, dialog, 0))
    view.findViewById<View>(R.id.history_share).setOnClickListener {
        dialog.dismiss()
        ShareHelper.shareImage(this, getExternalFile(index.imgpath),
            PreferenceManager.getDefaultSharedPreferences(this).getString("getLastIndexDimUnit", "NA"))
    }
    view.findViewById<View>(R.id.history_delete).setOnClickListener {
        dialog.dismiss()
        deleteAR(index, object : BaseActivity.DialogActionListener {
            override fun onPositive(di: android.content.DialogInterface?) {
                di?.dismiss()
            }

            override fun onNegative(di: android.content.DialogInterface?) {
                di?.dismiss()
            }
        })
    }
    view.findViewById<View>(R.id.history_cancel).setOnClickListener(GenerateClickListener(dialog, 0))
    dialog.show()
}

/**
 * The measurements of a saved entry in a bottom sheet, one row each under its feature name; a
 * tapped value is copied.
 */
fun BaseActivity.showDimensionInfoList(index: Index?, isFromHistory: Boolean) {
    index ?: return
    val sheet = BottomSheetDialog(this)
    val view = layoutInflater.inflate(R.layout.dimension_info_sheet, null)
    view.findViewById<AppCompatTextView>(R.id.title).text = index.ProjectName
    view.findViewById<RecyclerView>(R.id.list).adapter = DimensionInfoAdapter(index.featureName, index.measurements)
    view.findViewById<View>(R.id.close).setOnClickListener { BaseActivity.onDimensionCloseClick(sheet, it) }
    sheet.setContentView(view)
    sheet.show()
}

/**
 * Asks before deleting a saved measurement; yes deletes its image and JSON entry, then the
 * listener hears the answer.
 */
fun BaseActivity.deleteAR(index: Index?, listener: BaseActivity.DialogActionListener) {
    index ?: return
    MaterialAlertDialogBuilder(this).setMessage(R.string.delete_measurement)
        .setPositiveButton(R.string.delete_ar) { dialog, _ ->
            ARRepository(this).deleteFromFile(this, index)
            listener.onPositive(dialog)
        }
        .setNegativeButton(R.string.cancel_ar) { dialog, _ -> listener.onNegative(dialog) }
        .show()
}
