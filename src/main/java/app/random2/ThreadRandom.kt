/*
 * Supplies RandomBase with the calling thread's ThreadLocalRandom instance.
 */
package app.random2

import app.random.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadRandom : RandomBase() {
    override fun createRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
