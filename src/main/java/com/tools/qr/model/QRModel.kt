package com.tools.qr.model

/** The QR history record under the name the history observer reads. */
typealias QRModel = app.model.QrModel
