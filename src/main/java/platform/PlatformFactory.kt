/*
 * Chooses which random source implementation to create from the Android SDK level. The level is
 * read by reflection, so the class also loads where Android classes are absent.
 */
package platform

import app.compat.SuppressingThrowableHandler
import app.random.RandomSource
import app.random.ThreadLocalRandomHolder
import app.random2.ThreadRandom

open class PlatformFactory : SuppressingThrowableHandler() {
    /**
     * An unknown level or a level of 34 and above gives ThreadRandom, and a lower level gives
     * ThreadLocalRandomHolder. For example, 33 picks the holder, while a plain JVM, where the
     * lookup fails, picks ThreadRandom.
     */
    final override fun createImplementation(): RandomSource =
        if (SdkVersion.sdkInt.let { it == null || it >= 34 }) ThreadRandom() else ThreadLocalRandomHolder()

    object SdkVersion {
        @JvmField
        val sdkInt: Int? = try {
            // Any thrown error, a non-Int value, or a value of zero or less all end as null.
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
