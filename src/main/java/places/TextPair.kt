/*
 * Pairs two nullable strings.
 */
package places

data class TextPair(
    val first: String?,
    val second: String?
) {
    /**
     * This replaces the generated toString, so string conversion shows neither field.
     */
    override fun toString(): String {
        return ""
    }
}
