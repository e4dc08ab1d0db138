/*
 * Shows the first saved project entry on a dashboard card, or hides the card when there are none.
 * onCreateView inflates the layout and stores its binding. onViewCreated then registers a local
 * broadcast receiver for "actionListRefresh", fills the card once, and passes a ShapeListUpdater
 * to the host's isFreeOrNot. The host must be a MainActivity, or the cast throws
 * ClassCastException. Every refresh broadcast reruns showRecentItem, which reads the data through
 * ARRepository and rebinds the card on each emission. onDestroyView unregisters the receiver, so
 * each view lifetime has exactly one registration.
 */
package com.ar.galmetix.fragment

import adapter.MeasurementShapeAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Html
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.binding.DashboardBinding
import com.ar.galmetix.activity.MainActivity
import com.ar.galmetix.repository.ARRepository
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.squareup.picasso.Picasso
import app.calculator.ActionClickListener3
import app.calculator.MenuPickClickListener
import app.calculator.PreviewOpenClickListener
import app.calculator.ShapeListUpdater
import app.ui.getExternalFile

class UnityDashboardFragment: Fragment() {
    companion object {
        private const val DEFAULT_INDEX = 0
    }
    /**
     * Set in onCreateView and read only through safe calls, so code running without a bound view
     * does nothing instead of crashing.
     */
    var dashboardBinding: DashboardBinding?=null
    var shapeAdapter: MeasurementShapeAdapter?=null
    var premiumAdapter: MeasurementShapeAdapter?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dashboardFragment=inflater.inflate(R.layout.fragment_unity_dashboard, container, false)
        dashboardBinding=DashboardBinding.bind(dashboardFragment)
        return dashboardFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registering here and unregistering in onDestroyView keeps the receiver tied to the view,
        // not to the fragment instance.
        context?.let { LocalBroadcastManager.getInstance(it).registerReceiver(messageReceiver, IntentFilter("actionListRefresh")) }
        showRecentItem()
        (activity as MainActivity).isFreeOrNot(ShapeListUpdater(this))
    }

    private fun showRecentItem(){
        val arRepository=ARRepository(context)
        val data=arRepository.readDataFromFile(context)
        // Runs on every emission; null data or an empty index list falls through to the else
        // branch, which hides the card.
        data.observe(this) {
            val indexList = it?.index
            Log.d("UnityDashboardFragment", "showRecentItemCaptured A14 : ${indexList?.size}")
            if (indexList?.isNotEmpty()==true){
                dashboardBinding?.recentHistoryContainer?.let { container -> container.visibility = View.VISIBLE }
                // Only the first entry of the list is shown on the card.
                val historyItemModel =indexList[0]
                dashboardBinding?.viewAll?.setOnClickListener(ActionClickListener3(this, 0))
                val historyDashboardItem = dashboardBinding?.historyItem
                // Returning ends only this emission; the container has already been made visible.
                if (historyDashboardItem == null || context == null){return@observe}
                // If the image path resolves to null, the card keeps its previous contents and no
                // click listeners are set.
                val modelItem = context?.getExternalFile(historyItemModel.imgpath)
                if (modelItem == null) {return@observe}
                Picasso.get().load(modelItem).into(historyDashboardItem.image)
                historyDashboardItem.name.text = historyItemModel.ProjectName
                historyDashboardItem.dateTime.text = historyItemModel.DateTime
                // DateTime must parse as a Long of epoch milliseconds, or toLong throws
                // NumberFormatException; the pattern produces 12-hour time, AM/PM, day, short
                // month and year.
                historyDashboardItem.dateTime.text = DateFormat.format("hh:mm a | dd MMM, yyyy", historyItemModel.DateTime.toLong()).toString()
                if (historyItemModel.featureName!=null){
                    // For example, three measurements with featureName "Line" render as "3 Line"
                    // followed by the capture label in grey.
                    historyDashboardItem.measurementSize.setText(Html.fromHtml(if (historyItemModel.featureName != null)"${historyItemModel.measurements.size} ${historyItemModel.featureName} <font color='#A3A3A3'>${context?.getString(R.string.capture)}</font>"
                    else ""),TextView.BufferType.SPANNABLE)
                }
                historyDashboardItem.cardContainer.setOnClickListener(PreviewOpenClickListener(this,modelItem,historyItemModel))
                // DEFAULT_INDEX is 0, which matches the position of the entry taken from
                // indexList.
                historyDashboardItem.menuButton.setOnClickListener(MenuPickClickListener(this,historyItemModel,DEFAULT_INDEX))
            }else{
                dashboardBinding?.recentHistoryContainer?.let { container -> container.visibility = View.GONE }
            }
        }
    }
    override fun onDestroyView() {
        context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(messageReceiver) }
        super.onDestroyView()
    }

    /**
     * The property initializer runs at construction, so the receiver already exists when
     * onViewCreated registers it.
     */
    private var messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showRecentItem()
        }
    }
}
