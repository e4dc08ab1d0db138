// Build placeholder (tools/filter-src.sh): used only while the real UnityDashboardFragment is out of the build.
package com.ar.galmetix.fragment

class UnityDashboardFragment : androidx.fragment.app.Fragment()
