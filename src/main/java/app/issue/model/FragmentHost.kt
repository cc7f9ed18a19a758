/*
 * Attaches a Fragment to a host and reports whether one is attached.
 */
package app.issue.model

import androidx.fragment.app.Fragment

interface FragmentHost {
    fun attachFragment(fragment: Fragment)
    fun isAttached(): Boolean
}
