/*
 * Enumerates user, role and company kinds, each carrying a name string, a private type code and a
 * style id.
 */
package app.issue.model

import app.ids.StyleIds

enum class UserType(val nameOfUser: String, private val type: Int, private val resId: Int) {

    USER("user", 1, StyleIds.user),

    /**
     * Type codes run 1, 3, 2 in declaration order, so the ordinals 0, 1, 2 match the type only for
     * COMPANY.
     */
    ROLE("role", 3, StyleIds.role),

    COMPANY("company", 2, StyleIds.company);

    val isUser: Boolean
        get() = this == USER

}
