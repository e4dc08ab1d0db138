/*
 * Lists saved scans in a vertical RecyclerView. initialize reads a count extra, creates a
 * QrRepository, observes its getAllScans result through a ResultCallback bound to this activity,
 * and registers a local broadcast receiver. Each refresh broadcast lowers pendingCount and
 * observes getAllScans again; onDestroy unregisters the receiver. bindView must run before getView
 * and initialize, because every use of binding is null-safe and quietly does nothing while it is
 * still null.
 */
package com.tools.qr.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.databinding.ActivityBatchScanBinding
import com.tools.qr.base.BaseActivity

import app.adapter.BatchListAdapter
import app.callback.ItemActionListener
import listeners.ResultCallback
import app.database.tasks.QrRepository

class BatchScanActivity : BaseActivity(), ItemActionListener {
    var binding: ActivityBatchScanBinding? = null
    var scanRepository: QrRepository? = null
    var adapter: BatchListAdapter? = null
    /**
     * Starts at DEFAULT_COUNT, is replaced by the countBatchScan extra in initialize, and drops by
     * one on each refresh broadcast.
     */
    var pendingCount = DEFAULT_COUNT
    override fun bindView() {
        binding = ActivityBatchScanBinding.inflate(layoutInflater)
    }

    override fun getView(): View? {
        return binding?.root
    }

    override fun initialize() {
        setSupportActionBar(binding?.toolbar)
        binding?.toolbar?.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_home_back)
        binding?.toolbar?.setNavigationOnClickListener { finish() }
        // A missing extra gives DEFAULT_COUNT (0); an extra of 3 becomes 2 after one broadcast.
        pendingCount = intent.getIntExtra(
            "countBatchScan", DEFAULT_COUNT
        )

        scanRepository = QrRepository(this)
        binding?.mRecyclerView?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // With this activity as the lifecycle owner, results reach the callback only while the
        // activity's lifecycle allows delivery.
        scanRepository?.getAllScans()?.observe(this, Observer(ResultCallback(this)))
        binding?.adsBanner?.addView(bannerAds)

        // Only broadcasts sent through this same in-process LocalBroadcastManager arrive here, and
        // the registration lasts until onDestroy removes it.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mMessageReceiver, IntentFilter("ACTION_REFRESH_RECEIVER")
        )

    }





    // Reloads the scan list whenever an ACTION_REFRESH_RECEIVER broadcast arrives.
    private var mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            pendingCount--
            scanRepository?.getAllScans()?.observe(this@BatchScanActivity, Observer(ResultCallback(this@BatchScanActivity)))
        }
    }


    companion object {
        const val DEFAULT_COUNT: Int = 0
    }

    override fun onItemClick(position: Int, view: View) {
        // When adapter is null, scanResult is null and the click does nothing.
        val scanResult = adapter?.let { it.list[position] }
        scanResult?.let { showScanResultPage(it, true) }
    }

    /**
     * Reloads come only from the broadcast receiver, not from this callback.
     */
    override fun onRefresh() {}
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
    }

}
