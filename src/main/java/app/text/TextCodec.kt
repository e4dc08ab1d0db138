package app.text

/**
 * Kotlin's trimIndent under the name the Java listeners call.
 */
object TextCodec {
    @JvmStatic
    fun trimIndent(text: String): String = text.trimIndent()
}
