package data

import androidx.lifecycle.LiveData
import app.model.QrModel

/** The observable history list the QR DAO hands out. */
typealias DataStream = LiveData<List<QrModel?>?>
