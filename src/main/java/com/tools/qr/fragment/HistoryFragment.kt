/*
 * Shows saved QR history in a RecyclerView, with three filter labels that switch between the full
 * history, the favorites and an ascending sort. onAttach stores the context first, and
 * onViewCreated depends on it: that method resolves every child view, builds the binding and
 * QrRepository, observes the full history, registers a local refresh receiver and attaches the
 * click listeners. Each filter switch goes through showOnly, which drops the previous observers
 * before a new LiveData is observed. Every list that arrives then passes through
 * updateHistoryList, which replaces the adapter's contents and resets its selection state.
 */
package com.tools.qr.fragment

import app.adapter.HistoryAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.ActionClickListener
import app.base.GenerateClickListener
import app.callback.ItemActionListener
import app.click.ClickDispatcher
import click.TabClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.search.k_2
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.tools.qr.activities.HistoryActivity
import app.history.FunctionObserver
import app.history.HistoryListObserver
import layout.ListScreenBinding
import app.calculator.LiveDataObserver
import app.model.QrModel
import app.database.tasks.QrRepository
import app.database.tasks.getFavorites
import app.database.tasks.getSortedAscending
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBindings
import layout.labelOne
import layout.labelThree
import layout.labelTwo
import scan.ScanBaseFragment

class HistoryFragment : ScanBaseFragment(R.layout.fragment_history),
    ItemActionListener {
    /**
     * Created only in onViewCreated, so a filter selected before that finds it null and observes
     * nothing.
     */
    @JvmField
    var viewModel: QrRepository? = null
    /**
     * Read with null-safe calls by onItemClick, exitSelectionMode and updateHistoryList, so a null
     * adapter turns those calls into no-ops.
     */
    @JvmField
    var adapter: HistoryAdapter? = null
    var binding: ListScreenBinding? = null
    /**
     * Set once in onAttach and needed non-null by onViewCreated and by the label recoloring in the
     * filter methods.
     */
    @JvmField
    var mContext: Context? = null
    /**
     * The LiveData currently feeding the adapter, kept so its observers can be removed at the next
     * switch.
     */
    private var shownList: LiveData<*>? = null

    /**
     * Only the list about to be observed feeds the adapter: the observers of the list shown before
     * (and of the full history) are removed first.
     */
    private fun showOnly(liveData: LiveData<*>?) {
        shownList?.removeObservers(viewLifecycleOwner)
        viewModel?.getHistory()?.removeObservers(viewLifecycleOwner)
        shownList = liveData
    }


    /**
     * Indices 0, 1 and 2 pick all, favorites and sorted. Any other index changes nothing, so
     * selectFilter(5) leaves the current list and labels as they are.
     */
    fun selectFilter(index: Int) {
        when (index) {
            0 -> selectTabAll()
            1 -> selectTabStudy()
            2 -> selectTabName()
        }
    }

    /**
     * Sets label one as selected and the other two as unselected, then gives all three labels the
     * same white color. Only isSelected tells the selected label apart.
     */
    private fun selectTabAll() {
        val historyLiveData = viewModel?.getHistory()
        showOnly(historyLiveData)
        historyLiveData?.observe(
            viewLifecycleOwner,
            Observer {
                updateHistoryList(
                    this@HistoryFragment,
                    it as ArrayList<QrModel>?
                )
            }
        )
        if (binding?.labelOne != null) {
            binding?.labelOne?.isSelected = true
        }
        if (binding?.labelThree != null) {
            binding?.labelThree?.isSelected = false
        }
        if (binding?.labelTwo != null) {
            binding?.labelTwo?.isSelected = false
        }
        // Hides the layout that onRefresh makes visible, so changing the filter always closes it.
        binding?.linearLayout?.visibility = View.GONE
        binding?.labelOne?.setTextColor(
            ContextCompat.getColor(
                mContext!!,
                R.color.white
            )
        )
        binding?.labelThree?.setTextColor(
            ContextCompat.getColor(
                mContext!!,
                R.color.white
            )
        )
        binding?.labelTwo?.setTextColor(
            ContextCompat.getColor(
                mContext!!,
                R.color.white
            )
        )
    }

    private fun selectTabStudy() {
        // Yields null, and so observes nothing, if the repository, its database or the DAO is
        // null.
        val historyLiveData = viewModel?.database?.getHistoryDao()?.getFavorites()
        showOnly(historyLiveData)
        historyLiveData?.observe(
            viewLifecycleOwner,
            Observer {
                updateHistoryList(
                    this@HistoryFragment,
                    it as ArrayList<QrModel>?
                )
            }
        )
        if (binding?.labelOne != null) {
            binding?.labelOne?.isSelected = false
        }
        if (binding?.labelThree != null) {
            binding?.labelThree?.isSelected = true
        }
        if (binding?.labelTwo != null) {
            binding?.labelTwo?.isSelected = false
        }
        binding?.linearLayout?.visibility = View.GONE
        binding?.labelThree?.setTextColor(
            ContextCompat.getColor(
                mContext!!,
                R.color.white
            )
        )
        binding?.labelOne?.setTextColor(
            ContextCompat.getColor(
                mContext!!,
                R.color.white
            )
        )
        binding?.labelTwo?.setTextColor(
            ContextCompat.getColor(
                mContext!!,
                R.color.white
            )
        )
    }

    private fun selectTabName() {
        // Same flow as the favorites filter, but the DAO's ascending-sort query supplies the list.
        val historyLiveData = viewModel?.database?.getHistoryDao()?.getSortedAscending()
        showOnly(historyLiveData)
        historyLiveData?.observe(
            viewLifecycleOwner,
            LiveDataObserver(
                1
            ) {
                updateHistoryList(
                    this@HistoryFragment,
                    it as ArrayList<QrModel>?
                )
            }
        )
        if (binding?.labelOne != null) {
            binding?.labelOne?.isSelected = false
        }
        if (binding?.labelThree != null) {
            binding?.labelThree?.isSelected = false
        }
        if (binding?.labelTwo != null) {
            binding?.labelTwo?.isSelected = true
        }
        binding?.linearLayout?.visibility = View.GONE
        binding?.labelTwo?.setTextColor(
            ContextCompat.getColor(
                mContext!!,
                R.color.white
            )
        )
        binding?.labelOne?.setTextColor(
            ContextCompat.getColor(
                mContext!!,
                R.color.white
            )
        )
        binding?.labelThree?.setTextColor(
            ContextCompat.getColor(
                mContext!!,
                R.color.white
            )
        )
    }

    override fun onItemClick(item: Int, view: View) {
        // item is an adapter position. The cast requires the host activity to be HistoryActivity;
        // any other host throws ClassCastException.
        val history = adapter?.getItem(item)
        history?.let {
            (mContext as HistoryActivity).showScanResultPage(
                it,
                false
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the first attached context is kept; a later attach does not replace it.
        if (this.mContext == null) {
            this.mContext = context
        }
    }


    override fun onRefresh() {
        binding?.linearLayout?.visibility = View.VISIBLE
    }

    /**
     * The receiver reads viewLifecycleOwner, which is unavailable once the view is gone, so
     * refresh broadcasts are stopped here.
     */
    override fun onDestroyView() {
        mContext?.let {
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(mMessageReceiver)
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        println("HistoryFragment.onDestroy")
        // Balances the registerReceiver call in onViewCreated on the same LocalBroadcastManager
        // instance.
        mContext?.let {
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(mMessageReceiver)
        }
    }

    /**
     * Returns to the full-history filter and clears both selection stores of the adapter.
     * checkedStates must have at least itemCount entries. updateHistoryList keeps that true by
     * sizing the array to the item count.
     */
    fun exitSelectionMode() {
        selectFilter(TAB_ALL)
        binding?.linearLayout?.visibility =
            View.GONE
        adapter?.selectionMode = false
        adapter?.selected?.clear()
        adapter?.let {
            // Only true entries are written, but the result is the same as clearing all of them.
            // For checkedStates [true,false,true], both true entries become false.
            for (position in 0 until (it.itemCount)) {
                val favStatus =
                    it.checkedStates!![position]
                if (favStatus) {
                    it.checkedStates!![position] =
                        false
                }
            }
        }
        adapter?.notifyDataSetChanged()
        // Makes the activity rebuild its options menu now that selection mode is off.
        activity?.invalidateOptionsMenu()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Every required child view must be present; otherwise the missing ID is reported.
        var id = R.id.btnDelete
        // id is advanced before each lookup, so when a lookup returns null it still holds that
        // view's ID for the exception below.
        val btnDelete = ViewBindings.findChildViewById(view, R.id.btnDelete) as MaterialButton?
        if (btnDelete != null) {
            id = R.id.btnShare
            val btnShare = ViewBindings.findChildViewById(view, R.id.btnShare) as MaterialButton?
            if (btnShare != null) {
                id = R.id.ll
                val ll = ViewBindings.findChildViewById(view, R.id.ll) as LinearLayout?
                if (ll != null) {
                    id = R.id.mRecyclerView
                    val mRecyclerView = ViewBindings.findChildViewById(view, R.id.mRecyclerView) as RecyclerView?
                    if (mRecyclerView != null) {
                        id = R.id.noHistory
                        val noHistory = ViewBindings.findChildViewById(view, R.id.noHistory) as TextView?
                        if (noHistory != null) {
                            id = R.id.rl
                            // This view is only checked for presence; it is not passed to the
                            // binding.
                            if ((ViewBindings.findChildViewById(view, R.id.rl) as LinearLayout?) != null) {
                                id = R.id.tvAll
                                val tvAll = ViewBindings.findChildViewById(view, R.id.tvAll) as AppCompatTextView?
                                if (tvAll != null) {
                                    id = R.id.tvAsc
                                    val tvAsc = ViewBindings.findChildViewById(view, R.id.tvAsc) as AppCompatTextView?
                                    if (tvAsc != null) {
                                        id = R.id.tvFav
                                        val tvFav = ViewBindings.findChildViewById(view, R.id.tvFav) as AppCompatTextView?
                                        if (tvFav != null) {
                                            val root = view as RelativeLayout
                                            binding = ListScreenBinding(
                                                btnDelete,
                                                btnShare,
                                                ll,
                                                mRecyclerView,
                                                noHistory,
                                                tvAll,
                                                tvAsc,
                                                tvFav
                                            )
                                            // The repository is built from the context stored in
                                            // onAttach, which must already have run.
                                            viewModel =
                                                QrRepository(
                                                    mContext!!
                                                )
                                            binding?.recyclerView?.layoutManager = LinearLayoutManager(
                                                mContext,
                                                LinearLayoutManager.VERTICAL,
                                                false
                                            )
                                            // The first list is observed without going through
                                            // showOnly, so shownList stays null here. showOnly
                                            // also removes every getHistory observer, so the first
                                            // filter switch drops this observer too.
                                            viewModel?.getHistory()?.observe(
                                                viewLifecycleOwner,
                                                FunctionObserver(
                                                    HistoryListObserver(this)
                                                )
                                            )

                                            mContext?.let {
                                                // Senders must broadcast this exact action string
                                                // through LocalBroadcastManager to trigger a reload.
                                                LocalBroadcastManager.getInstance(it).registerReceiver(
                                                    mMessageReceiver,
                                                    IntentFilter("ACTION_REFRESH_RECEIVER")
                                                )
                                            }
                                            binding?.secondButton?.setOnClickListener(k_2(this, 6))
                                            binding?.firstButton?.setOnClickListener(
                                                ActionClickListener(this, 5)
                                            )
                                            binding?.labelOne?.setOnClickListener(
                                                ClickDispatcher(this, 2)
                                            )
                                            binding?.labelThree?.setOnClickListener(
                                                GenerateClickListener(this, 3)
                                            )
                                            binding?.labelTwo?.setOnClickListener(
                                                TabClickListener(this, 2)
                                            )

                                            // The base class's onViewCreated runs only after the
                                            // binding, repository and listeners exist.
                                            super.onViewCreated(view, savedInstanceState)
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the full resource name of
        // the missing ID.
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        )
    }

    /**
     * On each refresh broadcast, resets to the full history and marks label one as selected.
     * Unlike selectTabAll, it neither hides the layout nor recolors the labels.
     */
    var mMessageReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent
            ) {
                val clickedIndex = TAB_ALL
                val historyLiveData =
                    viewModel?.getHistory()
                // Clearing the earlier observers first keeps updates from reaching the adapter
                // from two lists at once.
                showOnly(historyLiveData)
                binding?.labelOne?.isSelected = true
                binding?.labelThree?.isSelected = false
                binding?.labelTwo?.isSelected = false
        historyLiveData?.observe(
                    viewLifecycleOwner,
                    FunctionObserver(
                        HistoryListObserver(
                            this@HistoryFragment
                        )
                    )
                )
            }
        }

    companion object {
        /**
         * Matches index 0 in selectFilter, so exitSelectionMode lands on the full history.
         */
        const val TAB_ALL = 0

        @JvmStatic
        fun updateHistoryList(
            fragment: HistoryFragment,
            newItems: ArrayList<QrModel>?
        ) {
            // The list must not be null; a null value throws here before any view changes.
            if (newItems!!.size > 0) {
                fragment.binding?.textView?.visibility = View.GONE
                fragment.binding?.recyclerView?.visibility = View.VISIBLE
                fragment.adapter?.apply {
                    selectionMode = false
                    selected.clear()
                    items.clear()
                    items.addAll(newItems)
                    // A fresh array of false values sized to the new list. For 3 items it has
                    // length 3, matching the range that exitSelectionMode walks.
                    checkedStates = BooleanArray(items.size)
                    notifyDataSetChanged()
                }
            } else {
                fragment.binding?.textView?.visibility = View.VISIBLE
                fragment.binding?.recyclerView?.visibility = View.GONE
            }
        }
    }

}
