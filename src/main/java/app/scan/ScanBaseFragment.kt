package app.scan

import androidx.fragment.app.Fragment

/**
 * Base of the app's screens that are fragments: each one is built from the layout it names.
 */
abstract class ScanBaseFragment(layoutId: Int) : Fragment(layoutId)
