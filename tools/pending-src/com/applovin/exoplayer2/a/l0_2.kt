// Build placeholder (tools/filter-src.sh): used only while the real l0_2 (library copy) is out of the build.
package com.applovin.exoplayer2.a

class l0_2(first: Any, second: Any) : app.util.OnSuccessCallback {
    override fun run() = Unit
}
