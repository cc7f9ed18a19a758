/*
 * Result of touch detection: positions, the touched element and an optional responder.
 */
package touch.interaction

data class TouchUserInteraction(
    val positions: List<TouchEvent>,
    val element: UiElement,
    val responder: UiElement?
)
