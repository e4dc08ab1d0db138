/*
 * A ClickCallback whose onClick does nothing when it is called.
 */
package com.ar.galmetix.fragment

import app.measure.callback.ClickCallback

class EmptyDismissListener : ClickCallback {
    override fun onClick() {

    }
}
