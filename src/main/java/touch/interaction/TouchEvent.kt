/*
 * One touch sample: its gesture action and screen coordinates.
 */
package touch.interaction

data class TouchEvent(
    val action: TouchAction,
    val x: Float,
    val y: Float
)
