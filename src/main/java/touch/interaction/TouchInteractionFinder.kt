/*
 * Contract for detecting a user interaction from touches. One method checks a list of touch events
 * against a view hierarchy, and the other checks one touch against a Compose hit result. Either
 * may return null when nothing is found.
 */
package touch.interaction

import android.view.View
import android.view.ViewGroup
import touch.hit.ComposeHitEvent

interface TouchInteractionFinder {

    /**
     * 检测有无点击事件
     */
    fun findInteraction(
        touchList: List<TouchEvent>,
        rootView: ViewGroup,
        interactView: View?
    ): TouchUserInteraction?

    /**
     * 检测有无 Compose 交互事件
     */
    fun findComposeInteraction(
        touchEvent: TouchEvent,
        composeTouchEvent: ComposeHitEvent
    ): TouchUserInteraction?
}
