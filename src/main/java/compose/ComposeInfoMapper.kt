/*
 * Converts a HitElement into a UiElement by mapping its kind one to one onto UiElement.Name.Kind
 * and wrapping one value in a single-item list.
 */
package compose

import elements.HitElement
import elements.HitElementInfo
import touch.interaction.UiElement

object ComposeInfoMapper {
    fun toElementInfo(composeElementInfo: HitElement): UiElement {
        return UiElement(
            UiElement.Name(
                composeElementInfo.c().b(),
                when (composeElementInfo.c().a()) {
                    // The when has no else branch, so any new HitElementInfo.Kind value needs its
                    // own case here.
                    HitElementInfo.Kind.TEXT -> UiElement.Name.Kind.TEXT
                    HitElementInfo.Kind.MASKED -> UiElement.Name.Kind.MASKED
                    HitElementInfo.Kind.COMPONENT -> UiElement.Name.Kind.COMPONENT
                }
            ),
            listOf(composeElementInfo.b()),
            composeElementInfo.d()
        )
    }
}
