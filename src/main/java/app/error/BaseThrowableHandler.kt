package app.error

import app.random.RandomSource
import app.random.ThreadLocalRandomHolder

/**
 * What the platform offers the runtime helpers: attaching a suppressed exception and the default
 * source of random bits. This base works on any API level; subclasses use newer platform calls.
 */
open class BaseThrowableHandler {
    /** Before API 19 a Throwable holds no suppressed exceptions, so nothing is attached. */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
    }

    open fun createImplementation(): RandomSource = ThreadLocalRandomHolder()

    fun defaultRandom(): RandomSource = createImplementation()
}
