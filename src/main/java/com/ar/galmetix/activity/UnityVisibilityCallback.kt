/*
 * Supplies one shared Boolean callback whose invoke does nothing.
 */
package com.ar.galmetix.activity

class UnityVisibilityCallback private constructor() : (Boolean) -> Unit {


    override fun invoke(isVisible : Boolean) {

    }

    companion object {
        @JvmField
        val instance = UnityVisibilityCallback()
    }
}
