/*
 * Holds one contact row's name, avatar, subtitle, container and badge views, looked up once when
 * the holder is built so binding never searches again.
 */
package app.reviewer.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ids.StringIds
import de.hdodenhof.circleimageview.CircleImageView

class ContactViewHolder(passedView: View) : BaseViewHolder(passedView) {
    val name: TextView = passedView.findViewById(StringIds.n2)
    val avatar: CircleImageView = passedView.findViewById(StringIds.v2)
    val subtitle: TextView = passedView.findViewById(StringIds.A)
    val container: ViewGroup = passedView.findViewById(StringIds.o2)
    val badge: TextView = passedView.findViewById(StringIds.b2)
}
