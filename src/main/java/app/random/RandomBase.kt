package app.random

import java.util.Random

/**
 * A source of random bits backed by a java.util.Random; a subclass gives the generator under
 * one of the two names.
 */
abstract class RandomBase : RandomSource() {
    open fun getRandom(): Random = createRandom()

    open fun createRandom(): Random = getRandom()

    override fun bits(): Int = getRandom().nextInt()
}
