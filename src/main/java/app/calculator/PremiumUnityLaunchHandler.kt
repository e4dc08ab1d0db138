/*
 * Handles a tap on a dashboard shape. A premium-upsell entry opens the remove-ads billing screen,
 * and every other measurement type starts Unity through the host MainActivity's premium-user entry
 * point.
 */
package app.calculator

import app.ui.MeasureType as MeasurementType
import com.ar.galmetix.activity.MainActivity
import com.ar.galmetix.fragment.UnityDashboardFragment
import com.ar.galmetix.model.MeasurementShapeData
import ads.loader.AdManager

class PremiumUnityLaunchHandler(private val fragment: UnityDashboardFragment)
    : Function1<MeasurementShapeData, Unit> {

        override fun invoke(shapeModel: MeasurementShapeData) {
            val type = shapeModel.measurementType

            if (type == MeasurementType.GOPREMIUM) {
                AdManager.getInstance()
                // The page id string tags where billing was opened from, and fragment.context is
                // null if the fragment is detached.
                AdManager.showRemoveAds(
                    fragment.context,
                    "Billing_PageId_From_dash_Premium"
                )
            } else {
                (fragment.activity as MainActivity).startUnityForPremiumUser(type)
            }
        }
    }
