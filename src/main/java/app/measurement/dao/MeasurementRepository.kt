package app.measurement.dao

import com.ar.galmetix.model.ARModel

import data.DataStream

/**
 * Each measurement kind (length, area, volume) has its own stream.
 */
interface MeasurementRepository {

    fun getLengthStream(): DataStream
    fun getAreaStream(): DataStream
    fun getVolumeStream(): DataStream

    fun saveModel(model: ARModel)
    fun deleteModel(model: ARModel)
    fun updateModel(model: ARModel)
    fun deleteModelById(id: Long)

}
