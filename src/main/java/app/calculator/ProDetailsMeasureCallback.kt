/*
 * Reruns the fragment's remaining-limit check when called, ignoring the Boolean and passing an
 * empty string if measureType is null.
 */
package app.calculator

import com.ar.galmetix.fragment.ArProDetailsMeasureFragment

class ProDetailsMeasureCallback(private val fragment: ArProDetailsMeasureFragment) : Function1<Boolean, Unit> {

    override fun invoke(isAdded :Boolean) {
        fragment.checkRemainingLimit(fragment, fragment.measureType ?: "")
    }

}
