// Build placeholder (tools/filter-src.sh): used only while the real HistoryFragment is out of the build.
package com.ar.galmetix.fragment

class HistoryFragment : androidx.fragment.app.Fragment()
