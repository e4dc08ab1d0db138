/*
 * Declares storage for AR measurement models: LiveData lists for length, area and volume, plus
 * save, update and delete by model or id.
 */
package app.measurement.dao

import com.ar.galmetix.model.ARModel

import androidx.lifecycle.LiveData

interface MeasurementRepository {

    fun getLengthStream(): LiveData<List<ARModel>>
    fun getAreaStream(): LiveData<List<ARModel>>
    fun getVolumeStream(): LiveData<List<ARModel>>

    fun saveModel(model: ARModel?)
    fun deleteModel(model: ARModel?)
    fun updateModel(model: ARModel?)
    fun deleteModelById(id: Long)

}
