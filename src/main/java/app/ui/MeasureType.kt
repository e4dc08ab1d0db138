/*
 * Measuring modes, each with a lowercase display label; GOPREMIUM's label contains a space.
 */
package app.ui

enum class MeasureType(val label: String) {
    ANGLE("angle"),
    CIRCLE("circle"),
    DISTANCE("distance"),
    JOIN("join"),
    LINE("line"),
    MULTIPLE("multiple"),
    SQUARE("square"),
    RECTANGLE("rectangle"),
    GOPREMIUM("go premium")
}
