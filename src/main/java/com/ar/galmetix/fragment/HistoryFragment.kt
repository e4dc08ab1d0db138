/*
 * Lists saved measurement history from ARRepository in a RecyclerView and switches between a file
 * count and an empty-state view. onViewCreated builds binding, repository and prefs. onResume then
 * loads the list, registers a local receiver for "actionListRefresh" that reloads it, and gives
 * MainActivity a HistorySearchHandler; onDestroyView unregisters the receiver. Choosing an item
 * reaches onResult, which opens a preview and then asks for a full-screen ad. Several methods cast
 * the host to MainActivity.
 */
package com.ar.galmetix.fragment

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import adapter.HistoryAdapter
import ads.loader.AdManager
import app.base.BaseCopyFragment
import bindings.HistoryBinding
import app.ui.binding.RootBinding
import app.measure.callback.IndexResultCallback
import com.ar.galmetix.activity.MainActivity
import com.ar.galmetix.base.BaseActivity
import com.ar.galmetix.model.Index
import com.ar.galmetix.repository.ARRepository
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import app.calculator.HistorySearchHandler
import app.ui.PrefsEditor
import app.ui.getExternalFile

class HistoryFragment : BaseCopyFragment(
    R.layout.fragment_dashboard
), IndexResultCallback {

    private var repository: ARRepository? = null
    private var binding: HistoryBinding? = null
    /**
     * A new adapter is created on every updateAdapter call instead of being updated in place.
     */
    var adapter: HistoryAdapter? = null
    private var prefs: PrefsEditor? = null
    /**
     * Holds the last non-empty list loaded, and its size is the count shown. It is reset to an
     * empty list each time a load starts.
     */
    var indexList: List<Index>? = null

    companion object {
        const val DEFAULT_INDEX = 0

        @SuppressLint("NotifyDataSetChanged")
        fun updateAdapter(fragment: HistoryFragment, list: List<Index>?) {
            Log.d("HistoryFragment", "setAdapter A14 : 1234567890 ${fragment.adapter}")
            fragment.context?.let { context ->
                fragment.adapter = HistoryAdapter(
                    context,
                    fragment,
                    list ?: emptyList(),
                    fragment
                )
                fragment.binding?.recyclerView?.adapter = fragment.adapter

            }
        }

    }

    /**
     * Acts only when the context is MainActivity. A null path, a path that getExternalFile cannot
     * resolve, or a null index ends the call with no preview and no ad. The ad is requested only
     * after the preview has started.
     */
    override fun onResult(position: Int, s: String?, index: Index?) {
        if (context is MainActivity) {
            context?.let { ref ->
                ref.getExternalFile(s ?: return)?.let {
                    Log.d("CheckingFilePath", "initialize 22222222: $s")
                    (context as BaseActivity).startPreviewActivity(
                        context as MainActivity,
                        it,
                        index ?: return,
                    )
                    AdManager.getInstance().showFullAds(activity, false)
                }


            }
        }
    }


    /**
     * Reloads the list each time an "actionListRefresh" local broadcast arrives while the receiver
     * is registered.
     */
    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            loadHistoryList()
        }
    }

    @SuppressLint("WrongConstant")
    override fun onResume() {
        super.onResume()
        // Loads on every resume, before the receiver is registered, so the list is current even
        // when no broadcast comes.
        loadHistoryList()
        context?.let { context ->
            LocalBroadcastManager.getInstance(context)
                .registerReceiver(messageReceiver, IntentFilter("actionListRefresh"))
        }
        if (activity is MainActivity) {
            (activity as MainActivity).searchCallback = HistorySearchHandler(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Children of the empty-state view are only checked for presence; each lookup throws if
        // the layout lacks that view.
        val dataNotFountView = view.findViewById<ConstraintLayout>(R.id.data_not_fount_view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.data_not_fount_view)}")
        dataNotFountView.findViewById<AppCompatImageView>(R.id.imageView)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    dataNotFountView.resources.getResourceName(
                        R.id.imageView
                    )
                }"
            )
        dataNotFountView.findViewById<AppCompatTextView>(R.id.sub_title)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    dataNotFountView.resources.getResourceName(
                        R.id.sub_title
                    )
                }"
            )
        dataNotFountView.findViewById<AppCompatTextView>(R.id.title)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    dataNotFountView.resources.getResourceName(
                        R.id.title
                    )
                }"
            )
        val recyclerView = view.findViewById<RecyclerView>(R.id.history_item_recycler_view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.history_item_recycler_view)}")
        val loader = view.findViewById<LinearLayoutCompat>(R.id.loader)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.loader)}")
        val totalFileCount = view.findViewById<AppCompatTextView>(R.id.total_file_count)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.total_file_count)}")

        binding = HistoryBinding(
            RootBinding(dataNotFountView),
            recyclerView,
            loader,
            totalFileCount
        )
        // The null checks keep repository and prefs from being recreated when the view is rebuilt.
        if (repository == null) repository = ARRepository(context)
        if (prefs == null) prefs = PrefsEditor(requireContext())
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops refresh broadcasts once the view is gone, because loadHistoryList needs
        // viewLifecycleOwner, which does not exist without a view.
        context?.let { context ->
            LocalBroadcastManager.getInstance(context)
                .unregisterReceiver(messageReceiver)
        }

    }

    /**
     * Shows the loader and observes the repository's LiveData for the view's lifetime. On each
     * emission a non-empty list updates indexList, the count and the adapter. An empty list shows
     * the empty view with an empty adapter. Null shows the empty view and leaves the old adapter
     * in place. The loader hides after each emission, but it stays visible if readDataFromFile
     * returns null.
     */
    fun loadHistoryList() {
        // Reset first, so the count reads 0 until data arrives.
        indexList = ArrayList()
        binding?.loader?.let { it.visibility = View.VISIBLE }
        repository?.readDataFromFile(context)?.let { it ->

            it.observe(viewLifecycleOwner, Observer { fetchList ->
                Log.d("TAG", "fetchList: ${fetchList?.index}")
                val model = fetchList?.index
                if (model != null) {
                    if (model.isNotEmpty()) {
                        // Assigned before updateEmptyState so that the count text uses the new
                        // size: five items show total_file followed by " 5".
                        indexList = model
                        updateEmptyState(true)
                        updateAdapter(this, model)
                    } else {
                        updateEmptyState(false)
                        updateAdapter(this, model)

                    }
                } else {
                    updateEmptyState(false)
                }
                binding?.loader?.let { it.visibility = View.GONE }

                return@Observer

            })
        }
    }

    @SuppressLint("WrongConstant")
    fun updateListVisibility(show: Boolean) {
        if (show) {
            binding?.dataNotFound?.rootView?.let { it.visibility = View.GONE }
            binding?.totalFileCount?.let { it.visibility = View.VISIBLE }
            binding?.totalFileCount?.text =
                getString(R.string.total_file) + " " + indexList?.size.toString()
            (activity as MainActivity).enableDisableSearchView(true)
        } else {
            (activity as MainActivity).enableDisableSearchView(true)
            binding?.totalFileCount?.let { it.visibility = View.GONE }
            binding?.dataNotFound?.rootView?.let { it.visibility = View.VISIBLE }
        }
    }


    @SuppressLint("WrongConstant")
    fun updateEmptyState(isLayoutShow: Boolean) {
        if (isLayoutShow) {
            binding?.dataNotFound?.rootView?.let { it.visibility = View.GONE }
            binding?.totalFileCount?.let { it.visibility = View.VISIBLE }
            binding?.totalFileCount?.text =
                getString(R.string.total_file) + " " + indexList?.size.toString()

            (activity as MainActivity).enableDisableSearchView(true)
        } else {
            (activity as MainActivity).enableDisableSearchView(false)
            binding?.totalFileCount?.let { it.visibility = View.GONE }
            binding?.dataNotFound?.rootView?.let { it.visibility = View.VISIBLE }
        }

    }
}
