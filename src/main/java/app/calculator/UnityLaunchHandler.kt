/*
 * Starts Unity for the tapped shape's measurement type through the fragment's host activity. The
 * cast throws unless that activity is a MainActivity, including when the fragment is detached.
 */
package app.calculator

import com.ar.galmetix.activity.MainActivity
import com.ar.galmetix.fragment.UnityDashboardFragment
import com.ar.galmetix.model.MeasurementShapeData

class UnityLaunchHandler(private val fragment: UnityDashboardFragment)
    : Function1<MeasurementShapeData, Unit> {

        override fun invoke(shapeModel: MeasurementShapeData) {
             (fragment.activity as MainActivity).startUnity(shapeModel.measurementType)
        }}
