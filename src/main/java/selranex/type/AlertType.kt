/*
 * Maps each selranex type alert case to the string resource holding its text.
 */
package selranex.type

import androidx.annotation.StringRes
import app.res.ResourceIds2

enum class AlertType(@StringRes val alert: Int) {
    TYPE(ResourceIds2.selranex_type_alert),
    TYPE_NO_PERMISSION(ResourceIds2.selranex_type_no_permission_alert)
}
