package measure

/**
 * Whether the older dashboard's measure entry still waits to open the measuring flow.
 */
object MeasureFlags {
    @JvmField
    var enabled = true
}
