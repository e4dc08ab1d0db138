package app.random

import app.platform.PlatformHolder
import java.io.Serializable

/**
 * Base class for sources of random bits.
 */
abstract class RandomSource {
    /**
     * Generates random bits.
     */
    abstract fun bits(): Int

    /**
     * Shared instance that delegates every call to [DEFAULT_SOURCE].
     */
    private class DefaultRandomSource : RandomSource(), Serializable {
        /**
         * Looked up on every call, not captured at construction.
         */
        override fun bits(): Int {
            return RandomSource.DEFAULT_SOURCE.bits()
        }

        /**
         * @return the serialization proxy
         */
        private fun writeReplace(): Any {
            // Writes the proxy object instead of this instance's fields.
            return SerializedDefault
        }

        /**
         * Serialization proxy.
         */
        private object SerializedDefault : Serializable {
            /** UID.  */
            private const val serialVersionUID = 0L

            /**
             * @return the shared instance
             */
            private fun readResolve(): Any {
                // Every deserialized copy resolves to the one shared instance, so identity
                // survives a round trip.
                return RandomSource.ZERO_SOURCE
            }
        }
    }

    /**
     * ZERO_SOURCE is built before DEFAULT_SOURCE but reads it only inside bits(), so this order is
     * fine.
     */
    companion object {
        /**
         * Shared instance that delegates to [DEFAULT_SOURCE].
         */
        val ZERO_SOURCE: RandomSource = DefaultRandomSource()

        /** The default random source.  */
        val DEFAULT_SOURCE: RandomSource = PlatformHolder.implementations.defaultRandom()
    }
}
