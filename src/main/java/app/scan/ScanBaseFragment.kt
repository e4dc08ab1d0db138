package app.scan

/** The QR fragments' base under the name the copy fragments import. */
typealias ScanBaseFragment = app.fragment.ScanBaseFragment
