/*
 * Resolves a single touch against a Compose hit result. It keeps the hit elements whose bounds
 * contain the touch point and narrows them to those with the smallest rectHelper depth. From those
 * it picks the one with the longest text and maps it to a UiElement. The responder is attached
 * only when the touch falls inside its bounds and it is clickable.
 */
package touch.interaction

import compose.ComposeInfoMapper
import touch.geometry.RectHelper
import touch.hit.ComposeHitEvent
import touch.hit.HitElement

internal class TouchInteractionResolver(
    private val rectHelper: RectHelper
) {

    private fun selectTopElement(
        elements: List<HitElement>,
        touchEvent: TouchEvent
    ): HitElement? {
        val containing = elements.filter {
            rectHelper.contains(it.bounds, touchEvent.x, touchEvent.y)
        }

        if (containing.isEmpty()) return null

        // Takes the smallest depth value among the containing elements, and only elements at that
        // value survive the next filter.
        val maxDepth = containing.minOf {
            rectHelper.depth(it.bounds)
        }

        // On equal text length, maxByOrNull returns the first such element in list order.
        return containing
            .filter { rectHelper.depth(it.bounds) == maxDepth }
            .maxByOrNull { it.text.length }
    }

    fun resolve(
        touchEvent: TouchEvent,
        composeHitEvent: ComposeHitEvent
    ): TouchUserInteraction? {

        // If no element contains the point, no interaction is produced, even when the responder
        // would match.
        val topElement = selectTopElement(
            composeHitEvent.elements(),
            touchEvent
        ) ?: return null

        val element = ComposeInfoMapper.toElementInfo(topElement)

        val responder = composeHitEvent.responder

        // Both checks must pass; a clickable responder outside the point, or one that is not
        // clickable, yields responder = null.
        return if (
            rectHelper.contains(
                responder.bounds,
                touchEvent.x,
                touchEvent.y
            ) && responder.isClickable
        ) {
            TouchUserInteraction(
                positions = listOf(touchEvent),
                element = element,
                responder = ComposeInfoMapper.toElementInfo(responder)
            )
        } else {
            TouchUserInteraction(
                positions = listOf(touchEvent),
                element = element,
                responder = null
            )
        }
    }
}
