/*
 * Flattens a touch interaction into one JSONObject with dotted keys. Each position becomes an {x,
 * y} object, the touched element fills the ui_element keys, and the name origin is written as a
 * lowercase string.
 */
package touch.interaction

import org.json.JSONArray
import org.json.JSONObject

fun TouchUserInteraction.toJson(): JSONObject {
    val list = mutableListOf<JSONObject>()
    positions.forEach { p ->
        val position = JSONObject().apply {
            // toInt truncates toward zero, so 12.9 is written as 12.
            put(
                "x",
                p.x.toInt()
            )
            put(
                "y",
                p.y.toInt()
            )
        }
        list.add(position)
    }

    return JSONObject().apply {
        put("characteristics.has_user_interaction", true)
        put("interaction.name", "touch")
        // The responder keys are written only when a responder exists, so readers must treat them
        // as optional.
        responder?.let {
            put("ui_element.responder.detected_name", it.name.value)
            put("ui_element.responder.name_origin", it.name.origin.toOriginString())
            put("ui_element.responder.components", JSONArray(it.components))
            put("ui_element.responder.id", it.id)
        }
        put("ui_element.detected_name", element.name.value)
        put("ui_element.name_origin", element.name.origin.toOriginString())
        put("ui_element.components", JSONArray(element.components))
        put("ui_element.id", element.id)
        // Holds one {x, y} object for each position, in the order of the positions list.
        put("positions", JSONArray(list))
    }
}

fun UiElement.UiElementName.NameOrigin.toOriginString(): String {
    // The when is exhaustive with no else, so adding a NameOrigin constant will not compile until
    // it is mapped here.
    return when (this) {
        UiElement.UiElementName.NameOrigin.TEXT -> "text"
        UiElement.UiElementName.NameOrigin.MASKED -> "masked"
        UiElement.UiElementName.NameOrigin.COMPONENT -> "component"
    }
}
