package scan

/** The QR fragments' base under the name the history fragment imports. */
typealias ScanBaseFragment = app.fragment.ScanBaseFragment
