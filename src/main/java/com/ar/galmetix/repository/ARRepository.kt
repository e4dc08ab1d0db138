/*
 * Keeps saved AR measurements in two stores: a Room database and a JSON index file named
 * unity_json_data.json in the app's "json" external files folder. The database reads hand back the
 * DAO's LiveData as is, and every database write goes onto one shared single-thread queue. The
 * file reads parse the JSON on an IO coroutine and return the result through a callback or a
 * LiveData. Delete and rename rewrite the file on the calling thread, then broadcast
 * "actionListRefresh" so that lists reload.
 */
package com.ar.galmetix.repository

import android.content.Context
import android.content.Intent
import android.text.format.DateFormat
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import app.ui.getExternalFile
import app.ui.touchExternalDir
import com.ar.galmetix.database.ARDatabase
import com.ar.galmetix.model.ARModel
import com.ar.galmetix.model.ArGalleryModelData
import com.ar.galmetix.model.Index
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import navigation.FileUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executors

/**
 * The constructor builds the Room database at once, so context must not be null or the !! throws a
 * NullPointerException.
 */
class ARRepository(context: Context?) {

    private val dbName = "ar_db"
    private var noteDatabase: ARDatabase? = null

    private companion object {
        /**
         * The executor lives in the companion object, so writes from every ARRepository instance
         * share one queue, not just writes from one instance.
         */
        private val dbExecutor = Executors.newSingleThreadExecutor()
    }

    init {
        noteDatabase = Room.databaseBuilder(context!!, ARDatabase::class.java, dbName).build()
    }

    /**
     * This and the next two getters return the DAO's LiveData directly and add no sorting or
     * filtering of their own.
     */
    fun getAllAR(): LiveData<List<ARModel>>? = noteDatabase?.getDao()?.getVolumeStream()

    fun getFavouriteAR(): LiveData<List<ARModel>>? = noteDatabase?.getDao()?.getAreaStream()

    fun getAscendingAR(): LiveData<List<ARModel>>? = noteDatabase?.getDao()?.getLengthStream()

    /**
     * All calls share one single-thread executor, so insert, update and delete calls run in the
     * order they are made. Exceptions are printed and dropped, and the caller gets
     * no result.
     */
    fun insertAR(noteModel: ARModel?) = dbExecutor.execute {
        try {
            noteDatabase?.getDao()?.saveModel(noteModel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateAR(noteModel: ARModel?) = dbExecutor.execute {
        try {
            noteDatabase?.getDao()?.updateModel(noteModel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun deleteAR(noteModel: ARModel?) = dbExecutor.execute {
        try {
            noteDatabase?.getDao()?.deleteModel(noteModel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the timestamp to deleteModelById and runs on the same queue as the other writes.
     */
    fun deleteByTime(dateTime : Long) = dbExecutor.execute {
        try {
            noteDatabase?.getDao()?.deleteModelById(dateTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * toLong throws NumberFormatException when the string is not a whole number, and that
     * exception reaches the caller.
     */
    fun convertDate(dateInMilliseconds: String, dateFormat: String?): String {
        return DateFormat.format(dateFormat, dateInMilliseconds.toLong()).toString()
    }

    /**
     * The callback runs on an IO thread, not the main thread. It gets null when the file is
     * missing, fails to parse or has no entries, and it is never called when context is null.
     */
    fun readDataFromFileLastItem(context: Context?, callBack: (Index?) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            context?.let {
                // Try to read data from file
                var data: ArGalleryModelData? = null
                context.touchExternalDir()
                val file = File(context.getExternalFilesDir("json"), "unity_json_data.json")
                if (file.exists()) {
                    try {
                        val jsonString = FileUtils.readFile(file)
                        data = Gson().fromJson(jsonString, ArGalleryModelData::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Pass the last index entry, or null when there is none
                callBack(data?.index?.lastOrNull())
            }
        }
    }

    /**
     * The LiveData is returned empty and is filled later by postValue. When context is null
     * nothing is ever posted.
     */
    fun readDataFromFile(context: Context?): MutableLiveData<ArGalleryModelData> {
        val data = MutableLiveData<ArGalleryModelData>()

        GlobalScope.launch(Dispatchers.IO) {
            context?.let {
                var factoryData: ArGalleryModelData? = null
                context.touchExternalDir()
                val file = File(context.getExternalFilesDir("json"), "unity_json_data.json")
                if (file.exists()) {
                    try {
                        val jsonString = FileUtils.readFile(file)
                        Log.d("TAG", "readDataFromFile: $jsonString")

                        factoryData = Gson().fromJson(jsonString, ArGalleryModelData::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        factoryData = null
                    }
                }

                // A missing file, a parse failure or a null index all end in the else branch,
                // which posts an empty list and never null.
                if (factoryData?.index != null) {
                    val itemIndex = factoryData?.index!!

                    Log.d("ARRepository", "readDataFromFile A14 : $itemIndex")
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US)
                    // Date-based comparator; the list below is sorted by the raw dateTime string
                    val comparator = compareByDescending<Index> {
                        try {
                            dateFormat.parse(it.DateTime)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    val sortedIndex = if (itemIndex.size > 1) {
                        // Sorts by the raw string. When DateTime is zero-padded as in the pattern
                        // above, string order matches time order (month "09" sorts before "10"),
                        // so the newest entry comes first.
                        itemIndex.sortedByDescending { it.DateTime }
                    } else {
                        // Zero or one entries need no sorting. toList still returns a new list.
                        itemIndex.toList() // If there's only one item or the list is empty, keep it as is
                    }

                    // The sorted list replaces the parsed object's index before it is posted.
                    factoryData?.index = sortedIndex
                    data.postValue(factoryData)
                } else {
                    data.postValue(ArGalleryModelData(arrayListOf()))
                }
            }
        }

        return data
    }

    /**
     * Deletes a saved measurement: its image and its entry in Unity's JSON index, then tells the
     * lists that show the history ("actionListRefresh") to reload.
     */
    fun deleteFromFile(context: Context, item: Index) {
        val file = File(context.getExternalFilesDir("json"), "unity_json_data.json")
        if (file.exists()) {
            // Runs on the calling thread with no try, so a read or parse error is thrown to the
            // caller. filterNot drops every entry equal to item, duplicates included.
            val data = Gson().fromJson(FileUtils.readFile(file), ArGalleryModelData::class.java)
            data.index = data.index.filterNot { it == item }
            FileUtils.writeFile(file, Gson().toJson(data))
        }
        // The image is deleted even when the JSON file does not exist.
        context.getExternalFile(item.imgpath)?.delete()
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("actionListRefresh"))
    }

    /**
     * Renames a saved measurement (its ProjectName) in Unity's JSON index, then tells the lists
     * that show the history ("actionListRefresh") to reload.
     */
    fun renameInFile(context: Context, item: Index, name: String) {
        val file = File(context.getExternalFilesDir("json"), "unity_json_data.json")
        if (file.exists()) {
            val data = Gson().fromJson(FileUtils.readFile(file), ArGalleryModelData::class.java)
            // copy changes only ProjectName and keeps every other field. Each entry equal to item
            // is renamed.
            data.index = data.index.map { if (it == item) it.copy(ProjectName = name) else it }
            FileUtils.writeFile(file, Gson().toJson(data))
        }
        // The broadcast is sent whether or not the file existed.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("actionListRefresh"))
    }

}
