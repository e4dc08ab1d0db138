/*
 * Describes one measurement option: its name, MeasureType, an Int icon and whether it is premium.
 */
package com.ar.galmetix.model

import app.ui.MeasureType

data class MeasurementShapeData(
    var measurementTypeName: String? = null,
    var measurementType: MeasureType? = null,
    var measurementIcon: Int? = null,
    var isPremium: Boolean = false
)
