/*
 * Behaves the same as UnityLaunchHandler: it passes the shape's measurement type to
 * MainActivity.startUnity, and the cast throws if the host activity is null or of another type.
 */
package app.calculator

import com.ar.galmetix.activity.MainActivity
import com.ar.galmetix.fragment.UnityDashboardFragment
import com.ar.galmetix.model.MeasurementShapeData

class UnityStartCallback(private val fragment: UnityDashboardFragment) :
    Function1<MeasurementShapeData, Unit> {
    override fun invoke(shapeModel: MeasurementShapeData) {
        (fragment.activity as MainActivity).startUnity(shapeModel.measurementType)
    }
}
