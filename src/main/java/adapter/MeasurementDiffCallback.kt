/*
 * Lets DiffUtil compare MeasurementShapeData items. Identity uses equals on the whole item, while
 * contents count as unchanged when measurementType alone matches.
 */
package adapter

import androidx.recyclerview.widget.DiffUtil
import com.ar.galmetix.model.MeasurementShapeData

class MeasurementDiffCallback : DiffUtil.ItemCallback<MeasurementShapeData>() {

    override fun areItemsTheSame(
        oldItem: MeasurementShapeData,
        newItem: MeasurementShapeData
    ): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(
        oldItem: MeasurementShapeData,
        newItem: MeasurementShapeData
    ): Boolean =
        oldItem.measurementType == newItem.measurementType
}
