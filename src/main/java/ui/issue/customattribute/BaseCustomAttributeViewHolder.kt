/*
 * Base for the RecyclerView rows used to edit custom attributes. Each subclass fills its row from
 * one attribute and sends user actions to the edit presenter.
 */
package ui.issue.customattribute

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.issue.edit.BribeRiaEditPresenter
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionAndMapping

internal abstract class BaseCustomAttributeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Binds data to current ViewHolder
     *
     * @param data
     */
    abstract fun bind(
        data: CustomAttributeDefinitionAndMapping,
        presenter: BribeRiaEditPresenter,
    )
}
