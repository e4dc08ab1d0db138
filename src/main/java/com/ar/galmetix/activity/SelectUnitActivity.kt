/*
 * Lists units in a vertical RecyclerView and saves the picked one as the unit used for later
 * shares. bindView checks the layout, and initialize sets up the toolbar, banner and list. The
 * list's UnitAdapter receives this activity as its IndexResultCallback, so a pick arrives in
 * onResult. onResult writes the unit under "getLastIndexDimUnit", the key PreviewActivity reads
 * when sharing, then returns RESULT_OK and closes.
 */
package com.ar.galmetix.activity

import adapter.UnitAdapter
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.measure.callback.IndexResultCallback
import com.ar.galmetix.base.BaseActivity
import com.ar.galmetix.model.Index
import com.google.android.material.appbar.MaterialToolbar
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import app.ui.binding.RecyclerToolbarBinding
import app.ui.DividerItemDecoration as ListItemDecoration

class SelectUnitActivity : BaseActivity() ,IndexResultCallback {

    private var binding: RecyclerToolbarBinding? = null

    companion object {
        const val UNSET_POSITION = 0
    }

    override fun bindView() {
        val view = layoutInflater.inflate(R.layout.activity_select_unit, null, false)
        // Every child view is required; the id of the first missing one is reported.
        var id = R.id.adsBanner
        // The adsBanner container is held as contentLayout and later receives the banner view.
        val contentLayout = ViewBindings.findChildViewById(view, R.id.adsBanner) as LinearLayoutCompat?
        if (contentLayout != null) {
            id = R.id.mRecyclerView
            val list = ViewBindings.findChildViewById(view, R.id.mRecyclerView) as RecyclerView?
            if (list != null) {
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as MaterialToolbar?
                if (toolbar != null) {
                    // The root must be a ConstraintLayout or this cast throws.
                    binding = RecyclerToolbarBinding(view as ConstraintLayout, contentLayout, list, toolbar)
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getView(): View? {
        return binding?.rootView
    }

    override fun initialize() {
        setSupportActionBar(binding?.toolbar)

        binding?.toolbar?.setNavigationIcon(ContextCompat.getDrawable(this , R.drawable.ic_home_back))
        // The back arrow follows the same path as the system back.
        binding?.toolbar?.setNavigationOnClickListener { onBackPressed() }

        binding?.contentLayout?.addView(getBanner())

        val preference = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = preference.edit()

         // Vertical and not reversed, so the first unit sits at the top.
         binding?.list?.layoutManager = LinearLayoutManager(this , RecyclerView.VERTICAL , false)
        binding?.list?.addItemDecoration(
            ListItemDecoration(this)
        )
        // The activity serves both as the adapter's context and as the callback whose onResult
        // saves the choice.
        binding?.list?.adapter = UnitAdapter(this ,  this )
    }

    /**
     * The picked unit is stored; position and index are ignored. The caller gets RESULT_OK with
     * its own launching intent returned unchanged, so it learns only that a choice was made.
     */
    override fun onResult(position: Int, unit: String?, index: Index ?) {
            run {
                // apply writes to disk in the background, so the write may finish after the screen
                // closes; a later read in this process still sees the new value from memory.
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("getLastIndexDimUnit", unit).apply()
                setResult(RESULT_OK, intent)
                finish()
            }
        }
}
