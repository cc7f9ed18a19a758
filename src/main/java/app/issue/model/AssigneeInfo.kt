/*
 * Describes an assignee: its UserType, names with or without Resources, a nullable oxygenId, a
 * display title and a profile image URL.
 */
package app.issue.model

import android.content.res.Resources

interface AssigneeInfo {

    fun getUserTypeAbs(): UserType

    fun name(resources: Resources?): String

    fun nameRaw(): String

    fun oxygenId(): String?

    fun getDisplayTitle(res: Resources): String

    fun getProfileImageUrl(): String
}
