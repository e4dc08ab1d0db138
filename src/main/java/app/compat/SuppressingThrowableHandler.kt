package app.compat

import app.error.BaseThrowableHandler

open class SuppressingThrowableHandler : BaseThrowableHandler() {
    // The platform method is used on API 19+ and also when the API level cannot be read.
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = SdkVersion.sdkInt
        if (sdkInt == null || sdkInt >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    object SdkVersion {
        /**
         * Read once by reflection. Null when the class or field is missing, the value is not an
         * Int, or it is not positive.
         */
        @JvmField
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
