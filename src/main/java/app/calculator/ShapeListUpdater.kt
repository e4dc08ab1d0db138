/*
 * Fills the dashboard's shape lists depending on the Boolean it is called with. With true, one
 * adapter holding all eight measurement shapes goes into the shape recycler, and the premium
 * banner and recycler are hidden. With false, the shape recycler gets three shapes, and a second
 * adapter holds the other five, flagged premium, plus a go-premium entry. Each branch builds new
 * adapters with a different click handler, stores them on the fragment and only then attaches them
 * to the binding, which may be null.
 */
package app.calculator

import android.view.View
import com.ar.galmetix.fragment.UnityDashboardFragment
import com.ar.galmetix.model.MeasurementShapeData
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import adapter.MeasurementShapeAdapter
import app.ui.MeasureType

/**
 * Holds no state of its own; every result is written into the fragment's adapters and binding.
 */
class ShapeListUpdater(private val fragment: UnityDashboardFragment) : Function1<Boolean, Unit> {

    override fun invoke(isfree:Boolean) {

        println("checking isfree users...$isfree")
        //for images
        val line = R.drawable.ic_line_measure_icon
        val square = R.drawable.ic_square_measure_icon
        val rectangle = R.drawable.ic_rectangle_measure_icon
        val autoJoinLine = R.drawable.ic_auto_join_line_measure_icon
        val angle = R.drawable.ic_agngle_measure_icon
        val objectDistance = R.drawable.ic_object_distance_measure_icon
        val circle = R.drawable.ic_circle_measure_icon
        val addMultiplePoints = R.drawable.ic_add_multiple_points_measure_icon

        //for measure types
        val lineType = MeasureType.LINE
        val squareType = MeasureType.SQUARE
        val rectangleType = MeasureType.RECTANGLE
        val joinType = MeasureType.JOIN
        val angleType = MeasureType.ANGLE
        val circleType = MeasureType.CIRCLE
        val multipleType = MeasureType.MULTIPLE
        val distanceType = MeasureType.DISTANCE

        if (isfree) {
            // all shapes in the shape recycler; premium banner and premium recycler are hidden

            fragment.shapeAdapter = MeasurementShapeAdapter(UnityStartCallback(fragment))

            fragment.shapeAdapter?.submitList(
                (fragment.context ?: return).let {
                    // Eight entries with isPremium left at its default, covering every MeasureType
                    // used here except GOPREMIUM.
                    listOf(
                        MeasurementShapeData(it.getString(R.string.line_measure), lineType, line),
                        MeasurementShapeData(
                            it.getString(R.string.auto_join_line),
                            joinType,
                            autoJoinLine
                        ),
                        MeasurementShapeData(it.getString(R.string.angle_measure), angleType, angle),
                        MeasurementShapeData(
                            it.getString(R.string.add_mul_points),
                            multipleType,
                            addMultiplePoints
                        ),
                        MeasurementShapeData(it.getString(R.string.square_measure), squareType, square),
                        MeasurementShapeData(it.getString(R.string.circle), circleType, circle),
                        MeasurementShapeData(
                            it.getString(R.string.rectangle),
                            rectangleType,
                            rectangle
                        ),
                        MeasurementShapeData(
                            it.getString(R.string.object_distance),
                            distanceType,
                            objectDistance
                        )
                    )
                }
            )
            fragment.dashboardBinding?.shapeRecycler?.adapter = fragment.shapeAdapter
            fragment.dashboardBinding?.premiumBanner?.visibility = View.GONE
            fragment.dashboardBinding?.premiumRecycler?.visibility = View.GONE
        } else {
            // basic shapes in the shape recycler, the remaining ones in the premium recycler
            //for free features
            fragment.shapeAdapter = MeasurementShapeAdapter(UnityLaunchHandler(fragment))
            fragment.shapeAdapter?.submitList(
                (fragment.context ?: return).let {
                    listOf(
                        MeasurementShapeData(it.getString(R.string.line_measure), lineType, line),
                        MeasurementShapeData(it.getString(R.string.square_measure), squareType,square),
                         MeasurementShapeData(
                            it.getString(R.string.rectangle),
                            rectangleType,
                            rectangle
                        )
                    )
                }
            )
            fragment.dashboardBinding?.shapeRecycler?.adapter = fragment.shapeAdapter
            //for pro features
            fragment.premiumAdapter = MeasurementShapeAdapter(PremiumUnityLaunchHandler(fragment))
            fragment.premiumAdapter?.submitList(
                (fragment.context ?: return).let {
                    listOf(
                        MeasurementShapeData(it.getString(R.string.auto_join_line), joinType, autoJoinLine, isPremium = true),
                        MeasurementShapeData(it.getString(R.string.angle_measure), angleType, angle,isPremium = true),
                        MeasurementShapeData(it.getString(R.string.add_mul_points), multipleType, addMultiplePoints,isPremium = true),
                        MeasurementShapeData(it.getString(R.string.circle), circleType, circle,isPremium = true),
                        MeasurementShapeData(it.getString(R.string.object_distance), distanceType, objectDistance,isPremium = true),
                        MeasurementShapeData(
                            it.getString(R.string.go_premium),
                            MeasureType.GOPREMIUM,
                            R.drawable.ic_dash_inapp_icon,
                            isPremium = true
                        )
                    )
                }
            )
            // This branch sets no visibility, so the premium banner and recycler keep whatever
            // visibility they already have.
            fragment.dashboardBinding?.premiumRecycler?.adapter = fragment.premiumAdapter
        }




    }

}
