package app.camera.ui

import kotlin.jvm.internal.Lambda

// Singleton lambda that always returns false
object FalseSupplier : Lambda<Boolean>(0), Function0<Boolean> {
    /**
     * Arity 0 matches Function0; one shared instance serves all callers.
     */
    override fun invoke(): Boolean = false
}
