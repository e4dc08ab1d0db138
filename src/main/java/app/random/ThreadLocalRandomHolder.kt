package app.random

import java.util.Random

class ThreadLocalRandomHolder : RandomBase() {
    val storage: ThreadLocalStorage = ThreadLocalStorage()

    /**
     * Gets the random number generator for the current thread.
     *
     * @return the random number generator
     */
    override fun getRandom(): Random {
        // The cast fails if the stored value is null or not a Random.
        return storage.get() as Random
    }
}
