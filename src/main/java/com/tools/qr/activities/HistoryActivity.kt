/*
 * Hosts a HistoryFragment and routes back presses to it. initialize adds the fragment under the
 * tag from R.string.history. onBackPressed looks the fragment up by that same tag and leaves
 * selection mode when its adapter is selecting, and otherwise closes as usual.
 */
package com.tools.qr.activities

import android.view.View

import androidx.core.content.ContextCompat

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.databinding.ActivityHistoryBinding
import com.tools.qr.base.BaseActivity
import com.tools.qr.fragment.HistoryFragment

class HistoryActivity : BaseActivity() {
    private var binding: ActivityHistoryBinding? = null

    override fun bindView() {
        binding = ActivityHistoryBinding.inflate(layoutInflater)
    }

    override fun getView(): View? {
        return binding?.root
    }

    override fun initialize() {
        setSupportActionBar(binding?.toolbar)
        binding?.toolbar?.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_home_back)
        binding?.toolbar?.setNavigationOnClickListener {
            finish()
        }

        // The tag given in add below must match the one onBackPressed searches for, or back
        // presses will never reach the fragment.
        val fragment = HistoryFragment();
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, fragment, resources.getString(R.string.history))
            .commit()

        binding?.adsBanner?.addView(bannerAds)
    }

    override fun onBackPressed() {
        // The cast is nullable, so a missing fragment or adapter yields null, the comparison with
        // true is false, and the default back handling runs.
        val historyFragment = supportFragmentManager.findFragmentByTag(resources.getString(R.string.history)) as HistoryFragment?
        if(historyFragment?.adapter?.isSelectionMode == true){
            historyFragment.exitSelectionMode()
        }else{
            super.onBackPressed()
        }
    }

    companion object{
        private const val DEFAULT_VALUE: Int = 0
    }
}
