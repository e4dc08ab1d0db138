package app.mime

/**
 * R8 helper: plain string concatenation under the names the QR form listeners call
 * (concat("smsto:12345", ":hi") is "smsto:12345:hi").
 */
object MimeTypes {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second

    @JvmStatic
    fun combine(first: String, second: String): String = concat(first, second)
}
