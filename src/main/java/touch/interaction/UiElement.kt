/*
 * Describes a UI element by name, components and id. The name also records whether it came from
 * text, masking or a component.
 */
package touch.interaction

data class UiElement(
    val name: UiElementName,
    val components: List<String>,
    val id: String
) {
    data class UiElementName(
        val value: String,
        val origin: NameOrigin
    ) {
        enum class NameOrigin {
            TEXT,
            MASKED,
            COMPONENT
        }
    }

}
