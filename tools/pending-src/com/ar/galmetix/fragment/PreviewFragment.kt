// Build placeholder (tools/filter-src.sh): used only while the real PreviewFragment is out of the build.
package com.ar.galmetix.fragment

class PreviewFragment : androidx.fragment.app.Fragment()
