package app.platform

import app.error.BaseThrowableHandler
import platform.PlatformFactory

/** The platform helpers for this device, made once. */
object PlatformHolder {
    @JvmField
    val implementations: BaseThrowableHandler = PlatformFactory()
}
