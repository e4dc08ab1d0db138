package app.callback

/**
 * Answer of a history lookup: isPresent is true when a row with the same content is saved already.
 */
interface DuplicateCheckListener {
    fun onCheckResult(isPresent: Boolean)
}
