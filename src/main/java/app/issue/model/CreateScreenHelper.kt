/*
 * Supplies four screen fragments, three tags and a title; screenFor picks a Fragment by id, and
 * screenForNullable also accepts a null id yet still returns a non-null Fragment.
 */
package app.issue.model

import androidx.fragment.app.Fragment

interface CreateScreenHelper {

    fun firstScreen(): Fragment

    fun secondScreen(): Fragment

    fun thirdScreen(): Fragment

    fun fourthScreen(): Fragment

    fun firstTag(): String

    fun secondTag(): String

    fun thirdTag(): String

    fun title(): String

    fun screenFor(id: String): Fragment

    fun screenForNullable(id: String?): Fragment
}
