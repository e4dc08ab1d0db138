// Build placeholder (tools/filter-src.sh): used only while the real ArProDetailsFragment is out of the build.
package com.ar.galmetix.fragment

class ArProDetailsFragment : androidx.fragment.app.Fragment()
